/*
 * Drives the plugin's SuperTeamService methods the way the Flutter side would, over two teams that
 * pt1 creates: ptOpen with true and ptChecked with false as the last createTeam argument. Each
 * step picks the acting account with login, points the shared team field at a team, and sends one
 * method through call, which checks a fragment of the reply text. Later steps depend on the
 * membership, managers and mutes that earlier ones leave, so the order matters.
 */
package com.netease.nimflutter;

import static org.junit.Assert.assertTrue;

import com.netease.nimlib.NIMClient;
import com.netease.nimlib.sdk.LoginInfo;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.superteam.service.SuperTeamServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 以 Flutter 端的方式走一遍插件的 27 个超大群方法
 */
@RunWith(RobolectricTestRunner.class)
public class SuperTeamPluginTest {

    /**
     * Built after the first login and reused by every step.
     */
    private NimCorePlugin plugin;

    /**
     * Sent as teamId by call; reassigned to switch teams, and set to an unknown id at the end.
     */
    private String team;

    private void login(String account) {
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo(account), new SDKOptions());
    }

    /**
     * 对 team 调用，参数键值交替；应答的文字须含 expected
     */
    private void call(String expected, String method, Object... keyValues) {
        // Copied into a HashMap because Map.of is immutable and the loop below adds to it; a
        // teamId pair in keyValues replaces this default.
        Map<String, Object> arguments = new HashMap<>(Map.of("teamId", team));
        for (int i = 0; i < keyValues.length; i += 2) {
            // An odd number of keyValues throws ArrayIndexOutOfBoundsException here.
            arguments.put((String) keyValues[i], keyValues[i + 1]);
        }
        StringBuilder answer = new StringBuilder();
        plugin.onMethodCall("SuperTeamService", method, arguments, map -> {
            answer.append(map);
            return Unit.INSTANCE;
        });
        // The reply text is also the failure message, so a mismatch shows the whole reply.
        assertTrue(answer.toString(), answer.toString().contains(expected));
    }

    private void ok(String method, Object... keyValues) {
        // Matches replies whose text holds {code=0, that is, a map that opens with code 0 and has
        // more entries.
        call("{code=0,", method, keyValues);
    }

    @Test
    public void allJobs() {
        login("pt1");
        plugin = new NimCorePlugin();
        String open = SuperTeamServiceImpl.createTeam("ptOpen", "pt1", true);
        String checked = SuperTeamServiceImpl.createTeam("ptChecked", "pt1", false);
        team = open;
        call("name=ptOpen", "queryTeamList");
        call("[{id=" + checked + ", name=ptChecked", "queryTeamListById", "teamIds", List.of(checked));
        login("pt2");
        call("code=0, data=null", "queryTeam");
        call("name=ptOpen", "searchTeam");
        // The test expects joining the open team to return it with two members, while applying to
        // the checked team returns no data.
        call("memberCount=2", "applyJoinTeam", "postscript", "hi");
        team = checked;
        call("code=0, data=null", "applyJoinTeam", "postscript", "hi");
        login("pt3");
        ok("applyJoinTeam", "postscript", "hi");
        login("pt1");
        ok("passApply", "account", "pt2");
        ok("rejectApply", "account", "pt3", "reason", "full");
        call("code=0, data=[pt2]", "addMembers", "accounts", List.of("pt2", "pt3"));
        login("pt3");
        ok("declineInvite", "inviter", "pt1", "reason", "no");
        login("pt2");
        ok("quitTeam");

        login("pt1");
        team = open;
        call("code=0, data=null", "addMembers", "accounts", List.of("pt3"));
        call("account=pt3", "queryMemberList");
        // Offset 1 and limit 1 skip one member and return the next, expected to be pt2.
        call("[{account=pt2", "queryMemberListByPage", "offset", 1, "limit", 1);
        ok("removeMembers", "accounts", List.of("pt3"));
        call("code=0, data=null", "queryTeamMember", "account", "pt3");
        ok("updateMemberNick", "account", "pt2", "nick", "Otto");
        call("teamNick=Otto", "queryTeamMember", "account", "pt2");
        ok("updateMyTeamNick", "nick", "Boss");
        ok("updateMyMemberExtension", "extension", "x1");
        call("pt2, type=Manager", "addManagers", "accounts", List.of("pt2"));
        call("pt2, type=Normal", "removeManagers", "accounts", List.of("pt2"));
        ok("muteTeamMember", "accounts", List.of("pt2"), "mute", true);
        call("[{account=pt2", "queryMutedTeamMembers");
        ok("muteAllTeamMember", "mute", true);
        ok("updateTeamFields", "fields", Map.of("introduce", "hi", "announcement", "news"));
        ok("muteTeam", "mute", true);
        // Reflects the field update, both mutes, and the removal of pt3, which leaves two members.
        call("announcement=news, extension=, memberCount=2, allMute=true, mute=true", "queryTeam");
        call("code=0, data=[" + open + "]", "searchTeamIdByName", "name", "ptOpen");
        call("name=ptChecked", "searchTeamsByKeyword", "keyword", "ptChe");
        call("pt1, type=Normal, teamNick=Boss, extension=x1, mute=false}, {account=pt2, type=Owner",
                "transferTeam", "account", "pt2");

        // pt1 is no longer owner after the transfer, and addManagers is expected to be refused
        // with 403.
        call("code=403", "addManagers", "accounts", List.of("pt2"));
        call("code=414", "muteTeam");
        call("code=-1", "noSuchMethod");
        team = "x";
        call("code=404", "searchTeam");
    }
}
