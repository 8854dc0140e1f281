/*
 * Turns a named Flutter call into one SuperTeamService request. onMethodCalled finds a bound
 * method reference by name and runs it with the arguments and a continuation. It answers directly
 * when the method returns a result, or later when the continuation is resumed. Each handler goes
 * through call, which reads its arguments before the SDK request is made. A missing or mistyped
 * argument gets code 414 without reaching the service; otherwise the future's callback resumes
 * with code 0 and converted data, or with the failure code.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.superteam.SuperTeamService
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReference

private typealias Arguments = Map<String, Any?>

private typealias Answer<T> = Continuation<NimResult<T>>

/**
 * Super-team calls from Flutter; a bad argument is answered at once.
 */
class FLTSuperTeamService(private val superTeamService: SuperTeamService) {

    // Keyed by each reference's name, which the host's method string is matched against.
    private val methods = listOf<FunctionReference>(
        AddManagersReference(this), AddMembersReference(this), ApplyJoinTeamReference(this),
        DeclineInviteReference(this), MuteAllTeamMemberReference(this), MuteTeamMemberReference(this),
        MuteTeamReference(this), PassApplyReference(this), QueryMemberListByPageReference(this),
        QueryMemberListReference(this), QueryMutedTeamMembersReference(this), QueryTeamListByIdReference(this),
        QueryTeamListReference(this), QueryTeamMemberReference(this), QueryTeamReference(this),
        QuitTeamReference(this), RejectApplyReference(this), RemoveManagersReference(this),
        RemoveMembersReference(this), SearchTeamIdByNameReference(this), SearchTeamReference(this),
        SearchTeamsByKeywordReference(this), TransferTeamReference(this), UpdateMemberNickReference(this),
        UpdateMyMemberExtensionReference(this), UpdateMyTeamNickReference(this), UpdateTeamFieldsReference(this),
    ).associateBy { it.name }

    fun onMethodCalled(method: String, arguments: Map<String, Any?>, answer: (NimResult<*>) -> Unit) {
        val reference = methods[method] ?: return answer(NimResult<Any?>(-1, errorDetails = "unknown method: $method"))
        @Suppress("UNCHECKED_CAST")
        val function = reference as Function2<Map<String, Any?>, Continuation<NimResult<*>>, Any?>
        // The continuation forwards its resumed value to answer; getOrThrow would rethrow a
        // failure, but call only ever resumes with a value.
        val result = function(arguments, Continuation(EmptyCoroutineContext) { answer(it.getOrThrow()) })
        // A 414 for a bad argument comes back here directly. A suspended call is answered only
        // through the continuation, even when the SDK callback already fired inside setCallback.
        if (result !== COROUTINE_SUSPENDED) answer(result as NimResult<*>)
    }

    // Every handler delegates to call. The optional function reference turns SDK objects into
    // maps, and the lambda runs with the arguments as receiver so teamId and the typed readers
    // resolve against them.
    fun queryTeamList(args: Arguments, cont: Answer<List<SuperTeam>>) = args.call(cont, ::teamList) { it.queryTeamList() }

    fun queryTeamListById(args: Arguments, cont: Answer<List<SuperTeam>>) = args.call(cont, ::teamList) { it.queryTeamListById(strings("teamIds")) }

    fun queryTeam(args: Arguments, cont: Answer<SuperTeam?>) = args.call(cont, ::team) { it.queryTeam(teamId) }

    fun searchTeam(args: Arguments, cont: Answer<SuperTeam?>) = args.call(cont, ::team) { it.searchTeam(teamId) }

    // The postscript is optional: a missing or non-string value is passed as null rather than
    // rejected.
    fun applyJoinTeam(args: Arguments, cont: Answer<SuperTeam?>) = args.call(cont, ::team) { it.applyJoinTeam(teamId, get("postscript") as? String) }

    fun passApply(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.passApply(teamId, string("account")) }

    fun rejectApply(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.rejectApply(teamId, string("account"), get("reason") as? String) }

    fun addMembers(args: Arguments, cont: Answer<List<String>?>) = args.call(cont) { it.addMembers(teamId, strings("accounts")) }

    fun declineInvite(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.declineInvite(teamId, string("inviter"), get("reason") as? String) }

    fun removeMembers(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.removeMembers(teamId, strings("accounts")) }

    fun quitTeam(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.quitTeam(teamId) }

    fun queryMemberList(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.queryMemberList(teamId) }

    fun queryTeamMember(args: Arguments, cont: Answer<SuperTeamMember?>) = args.call(cont, ::member) { it.queryTeamMember(teamId, string("account")) }

    // offset and limit accept any number and are truncated to Int, so 2.9 arrives as 2.
    fun queryMemberListByPage(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.queryMemberListByPage(teamId, int("offset"), int("limit")) }

    fun updateMemberNick(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.updateMemberNick(teamId, string("account"), string("nick")) }

    fun updateMyTeamNick(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.updateMyTeamNick(teamId, string("nick")) }

    fun updateMyMemberExtension(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.updateMyMemberExtension(teamId, string("extension")) }

    fun transferTeam(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.transferTeam(teamId, string("account")) }

    fun addManagers(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.addManagers(teamId, strings("accounts")) }

    fun removeManagers(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.removeManagers(teamId, strings("accounts")) }

    fun muteTeamMember(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.muteTeamMember(teamId, strings("accounts"), boolean("mute")) }

    fun muteAllTeamMember(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.muteAllTeamMember(teamId, boolean("mute")) }

    fun queryMutedTeamMembers(args: Arguments, cont: Answer<List<SuperTeamMember>>) = args.call(cont, ::memberList) { it.queryMutedTeamMembers(teamId) }

    fun updateTeamFields(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.updateTeamFields(teamId, fields()) }

    fun muteTeam(args: Arguments, cont: Answer<Any?>) = args.call(cont) { it.muteTeam(teamId, boolean("mute")) }

    fun searchTeamIdByName(args: Arguments, cont: Answer<List<String>>) = args.call(cont) { it.searchTeamIdByName(string("name")) }

    fun searchTeamsByKeyword(args: Arguments, cont: Answer<List<SuperTeam>?>) = args.call(cont, ::teamList) { it.searchTeamsByKeyword(string("keyword")) }

    // Returns either a NimResult for an immediate answer or COROUTINE_SUSPENDED after attaching a
    // callback; S may be a subtype of T, so a handler can declare a nullable result over a
    // non-null future.
    private fun <T, S : T> Arguments.call(
        continuation: Answer<T>,
        convert: ((T & Any) -> Any?)? = null,
        request: Arguments.(SuperTeamService) -> InvocationFuture<S>,
    ): Any? {
        // Only BadArgument becomes an answer; any other exception from the request propagates to
        // the caller of onMethodCalled.
        val future = try {
            request(superTeamService)
        } catch (e: BadArgument) {
            return NimResult<T>(414, errorDetails = e.message)
        }
        future.setCallback(object : RequestCallback<S> {
            // A null param is sent as null data, since NimResult applies convert only to a
            // non-null value.
            override fun onSuccess(param: S) = continuation.resume(NimResult(0, param, convert = convert))

            override fun onFailed(code: Int) = continuation.resume(NimResult(code))
        })
        // Returned even when the callback has already resumed the continuation, so onMethodCalled
        // never answers a second time.
        return COROUTINE_SUSPENDED
    }
}

/**
 * Its message, e.g. "bad argument: teamId", becomes the errorDetails of the 414 answer.
 */
private class BadArgument(key: String) : Exception("bad argument: $key")

private fun Arguments.string(key: String) = this[key] as? String ?: throw BadArgument(key)

private fun Arguments.int(key: String) = (this[key] as? Number)?.toInt() ?: throw BadArgument(key)

/**
 * Only a real Boolean passes; 1, 0 or "true" are rejected.
 */
private fun Arguments.boolean(key: String) = this[key] as? Boolean ?: throw BadArgument(key)

/**
 * Fails as a whole if the value is not a list or any element is not a string; an empty list
 * passes.
 */
private fun Arguments.strings(key: String) =
    (this[key] as? List<*>)?.map { it as? String ?: throw BadArgument(key) } ?: throw BadArgument(key)

/**
 * Read again at each use, so a missing teamId fails the handler at the point where it is first
 * needed.
 */
private val Arguments.teamId get() = string("teamId")

/**
 * Keys are stringified, so a null key becomes "null" and keys 1 and "1" merge, with the later
 * value winning; every value must be a string.
 */
private fun Arguments.fields() =
    (this["fields"] as? Map<*, *>)?.map { (key, value) -> "$key" to (value as? String ?: throw BadArgument("fields")) }
        ?.toMap() ?: throw BadArgument("fields")

private fun team(team: SuperTeam) = mapOf(
    "id" to team.id, "name" to team.name, "creator" to team.creator, "introduce" to team.introduce,
    "announcement" to team.announcement, "extension" to team.extension, "memberCount" to team.memberCount,
    "allMute" to team.isAllMute, "mute" to team.isMute,
)

/**
 * The member type is sent as its enum constant's name.
 */
private fun member(member: SuperTeamMember) = mapOf(
    "account" to member.account, "type" to member.type.name,
    "teamNick" to member.teamNick, "extension" to member.extension, "mute" to member.isMute,
)

private fun teamList(teams: List<SuperTeam>) = teams.map(::team)

private fun memberList(members: List<SuperTeamMember>) = members.map(::member)
