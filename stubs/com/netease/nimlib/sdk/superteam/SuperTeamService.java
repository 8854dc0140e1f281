// 替身：SDK 的超大群模块，不在本源码中
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;
import java.util.Map;

/**
 * 超大群服务，均以当前登录账号调用
 */
public interface SuperTeamService {

    InvocationFuture<List<SuperTeam>> queryTeamList();
    InvocationFuture<List<SuperTeam>> queryTeamListById(List<String> teamIds);
    InvocationFuture<SuperTeam> queryTeam(String teamId);
    InvocationFuture<SuperTeam> searchTeam(String teamId);
    InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript);
    InvocationFuture<Void> passApply(String teamId, String account);
    InvocationFuture<Void> rejectApply(String teamId, String account, String reason);
    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts);
    InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason);
    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);
    InvocationFuture<Void> quitTeam(String teamId);
    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);
    InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account);
    InvocationFuture<List<SuperTeamMember>> queryMemberListByPage(String teamId, int offset, int limit);
    InvocationFuture<Void> updateMemberNick(String teamId, String account, String nick);
    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);
    InvocationFuture<Void> updateMyMemberExtension(String teamId, String extension);
    InvocationFuture<List<SuperTeamMember>> transferTeam(String teamId, String account);
    InvocationFuture<List<SuperTeamMember>> addManagers(String teamId, List<String> accounts);
    InvocationFuture<List<SuperTeamMember>> removeManagers(String teamId, List<String> accounts);
    InvocationFuture<Void> muteTeamMember(String teamId, List<String> accounts, boolean mute);
    InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute);
    InvocationFuture<List<SuperTeamMember>> queryMutedTeamMembers(String teamId);
    InvocationFuture<Void> updateTeamFields(String teamId, Map<String, String> fields);
    InvocationFuture<Void> muteTeam(String teamId, boolean mute);
    InvocationFuture<List<String>> searchTeamIdByName(String name);
    InvocationFuture<List<SuperTeam>> searchTeamsByKeyword(String keyword);
}
