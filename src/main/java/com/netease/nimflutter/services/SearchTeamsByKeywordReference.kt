/*
 * Lets searchTeamsByKeyword on one service be called as a plain function of the argument map and a
 * continuation, forwarding both unchanged.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class SearchTeamsByKeywordReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeam>?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "searchTeamsByKeyword", "searchTeamsByKeyword(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * The payload List<SuperTeam>? is nullable, so callers must handle a missing list as well as
     * an empty one.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeam>?>>): Any? {
        return (this.receiver as FLTSuperTeamService).searchTeamsByKeyword(arguments, continuation)
    }

}
