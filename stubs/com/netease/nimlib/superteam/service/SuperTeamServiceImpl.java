// 替身：SDK 的超大群模块，不在本源码中
package com.netease.nimlib.superteam.service;

import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.qchat.QChatAccountManager;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamMember.Type;
import com.netease.nimlib.sdk.superteam.SuperTeamService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * 超大群模块与其服务器合一，状态在内存中（静态，切换账号后仍在）
 */
public class SuperTeamServiceImpl implements SuperTeamService {

    private static final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * 服务器管理端建群，返回群 id；open 时申请与拉人即入群，否则留下申请、邀请
     */
    public static String createTeam(String name, String owner, boolean open) {
        Team team = new Team();
        team.id = "st" + (teams.size() + 1);
        team.owner = owner;
        team.info.putAll(Map.of("name", name, "introduce", "", "announcement", "", "extension", ""));
        team.open = open;
        team.add(owner, Type.Owner);
        teams.put(team.id, team);
        return team.id;
    }

    public InvocationFuture<List<SuperTeam>> queryTeamList() {
        return run(() -> teams(t -> t.members.containsKey(me())));
    }

    public InvocationFuture<List<SuperTeam>> queryTeamListById(List<String> teamIds) {
        return run(() -> teams(t -> arg(teamIds).contains(t.id)));
    }

    public InvocationFuture<SuperTeam> queryTeam(String teamId) {
        return run(() -> team(teamId, null).members.containsKey(me()) ? team(teamId, null).snap() : null);
    }

    public InvocationFuture<SuperTeam> searchTeam(String teamId) {
        return run(() -> team(teamId, null).snap());
    }

    public InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript) {
        return run(() -> {
            Team team = team(teamId, null);
            if (!team.open) {
                team.applications.add(me());
                return null;
            }
            team.add(me(), Type.Normal);
            return team.snap();
        });
    }

    public InvocationFuture<Void> passApply(String teamId, String account) {
        return done(() -> {
            Team team = team(teamId, Type.Manager);
            check(team.applications.remove(account), 404);
            team.add(account, Type.Normal);
        });
    }

    public InvocationFuture<Void> rejectApply(String teamId, String account, String reason) {
        return done(() -> check(team(teamId, Type.Manager).applications.remove(account), 404));
    }

    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        return run(() -> {
            Team team = team(teamId, Type.Manager);
            List<String> in = arg(accounts).stream().filter(team.members::containsKey).toList();
            for (String account : accounts) {
                if (team.open) {
                    team.add(account, Type.Normal);
                } else if (!in.contains(account)) {
                    team.invites.put(account, me());
                }
            }
            return in.isEmpty() ? null : in;
        });
    }

    public InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason) {
        return done(() -> check(team(teamId, null).invites.remove(me(), arg(inviter)), 404));
    }

    public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        return done(() -> {
            Team team = team(teamId, Type.Manager);
            check(!arg(accounts).contains(team.owner), 403);
            team.members.values().removeAll(members(team, accounts));
        });
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        return done(() -> {
            Team team = team(teamId, Type.Normal);
            check(!team.owner.equals(me()), 403);
            team.members.remove(me());
        });
    }

    public InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId) {
        return run(() -> snaps(team(teamId, Type.Normal).members.values().stream()));
    }

    public InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account) {
        return run(() -> {
            Member m = team(teamId, Type.Normal).members.get(arg(account));
            return m == null ? null : m.snap();
        });
    }

    public InvocationFuture<List<SuperTeamMember>> queryMemberListByPage(String teamId, int offset, int limit) {
        return run(() -> {
            check(offset >= 0 && limit > 0, 414);
            return snaps(team(teamId, Type.Normal).members.values().stream().skip(offset).limit(limit));
        });
    }

    public InvocationFuture<Void> updateMemberNick(String teamId, String account, String nick) {
        return done(() -> {
            Team team = team(teamId, me().equals(account) ? Type.Normal : Type.Manager);
            member(team, account).nick = arg(nick);
        });
    }

    public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
        return updateMemberNick(teamId, me(), nick);
    }

    public InvocationFuture<Void> updateMyMemberExtension(String teamId, String extension) {
        return done(() -> member(team(teamId, Type.Normal), me()).extension = arg(extension));
    }

    public InvocationFuture<List<SuperTeamMember>> transferTeam(String teamId, String account) {
        return run(() -> {
            Team team = team(teamId, Type.Owner);
            Member from = member(team, me()), to = member(team, account);
            from.type = Type.Normal;
            to.type = Type.Owner;
            team.owner = account;
            return snaps(Stream.of(from, to));
        });
    }

    public InvocationFuture<List<SuperTeamMember>> addManagers(String teamId, List<String> accounts) {
        return setType(teamId, accounts, Type.Normal, Type.Manager);
    }

    public InvocationFuture<List<SuperTeamMember>> removeManagers(String teamId, List<String> accounts) {
        return setType(teamId, accounts, Type.Manager, Type.Normal);
    }

    public InvocationFuture<Void> muteTeamMember(String teamId, List<String> accounts, boolean mute) {
        return done(() -> members(team(teamId, Type.Manager), accounts).forEach(m -> m.mute = mute));
    }

    public InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute) {
        return done(() -> team(teamId, Type.Manager).allMute = mute);
    }

    public InvocationFuture<List<SuperTeamMember>> queryMutedTeamMembers(String teamId) {
        return run(() -> snaps(team(teamId, Type.Normal).members.values().stream().filter(m -> m.mute)));
    }

    public InvocationFuture<Void> updateTeamFields(String teamId, Map<String, String> fields) {
        return done(() -> {
            Map<String, String> info = team(teamId, Type.Manager).info;
            check(!arg(fields).isEmpty() && info.keySet().containsAll(fields.keySet()), 414);
            info.putAll(fields);
        });
    }

    public InvocationFuture<Void> muteTeam(String teamId, boolean mute) {
        return done(() -> team(teamId, Type.Normal).members.get(me()).noticeOff = mute);
    }

    public InvocationFuture<List<String>> searchTeamIdByName(String name) {
        return run(() -> teams(t -> t.info.get("name").equals(arg(name))).stream().map(SuperTeam::getId).toList());
    }

    public InvocationFuture<List<SuperTeam>> searchTeamsByKeyword(String keyword) {
        return run(() -> teams(t -> t.info.get("name").contains(arg(keyword))));
    }

    private InvocationFuture<List<SuperTeamMember>> setType(String teamId, List<String> accounts, Type from, Type to) {
        return run(() -> {
            List<Member> changed = members(team(teamId, Type.Owner), accounts).stream().filter(m -> m.type == from)
                    .toList();
            changed.forEach(m -> m.type = to);
            return snaps(changed.stream());
        });
    }

    /**
     * Always returns null, unlike the SDK, whose calls return a future for the caller to attach a
     * callback to. Here the result or failure code goes out through the current RequestTask before
     * the method returns.
     */
    private static <T> InvocationFuture<T> run(Supplier<Object> job) {
        RequestTask task = RequestTask.current();
        try {
            task.withResult(job.get());
        } catch (Failure f) {
            task.withCode(f.code);
        }
        task.send();
        return null;
    }

    private static InvocationFuture<Void> done(Runnable job) {
        return run(() -> {
            job.run();
            return null;
        });
    }

    private static void check(boolean ok, int code) {
        if (!ok) {
            throw new Failure(code);
        }
    }

    private static <T> T arg(T value) {
        check(value != null, 414);
        return value;
    }

    private static String me() {
        return QChatAccountManager.getInstance().getCurrentAccount();
    }

    /**
     * least 不为 null 时当前账号须在群中且身份不低于它
     */
    private static Team team(String teamId, Type least) {
        Team team = teams.get(arg(teamId));
        check(team != null, 404);
        Member m = team.members.get(me());
        check(least == null || m != null && m.type.compareTo(least) <= 0, 403);
        return team;
    }

    private static Member member(Team team, String account) {
        Member m = team.members.get(arg(account));
        check(m != null, 404);
        return m;
    }

    private static List<Member> members(Team team, List<String> accounts) {
        check(!arg(accounts).isEmpty(), 414);
        return accounts.stream().map(a -> member(team, a)).toList();
    }

    private static List<SuperTeam> teams(Predicate<Team> filter) {
        return teams.values().stream().filter(filter).map(Team::snap).toList();
    }

    private static List<SuperTeamMember> snaps(Stream<Member> members) {
        return members.map(Member::snap).toList();
    }

    private static class Failure extends RuntimeException {

        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    private static class Team {

        String id, owner;

        boolean open, allMute;

        final Map<String, String> info = new HashMap<>();

        final Map<String, Member> members = new LinkedHashMap<>();

        final Set<String> applications = new HashSet<>();

        final Map<String, String> invites = new HashMap<>();

        void add(String account, Type type) {
            Member m = new Member();
            m.account = account;
            m.type = type;
            members.putIfAbsent(account, m);
        }

        SuperTeam snap() {
            return new SuperTeam(id, info.get("name"), owner, info.get("introduce"), info.get("announcement"),
                    info.get("extension"), members.size(), allMute, members.containsKey(me()) && members.get(me()).noticeOff);
        }
    }

    private static class Member {

        String account, nick, extension;

        Type type;

        boolean mute, noticeOff;

        SuperTeamMember snap() {
            return new SuperTeamMember(account, type, nick, extension, mute);
        }
    }
}
