/*
 * Wraps queryTeamListById of one FLTSuperTeamService as a two-argument function of the argument
 * map and a continuation, yielding a list of teams.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class QueryTeamListByIdReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeam>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryTeamListById", "queryTeamListById(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * The map is forwarded without being read, so which ids are queried is decided entirely inside
     * queryTeamListById.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeam>>>): Any? {
        return (this.receiver as FLTSuperTeamService).queryTeamListById(arguments, continuation)
    }

}
