/*
 * Makes queryTeamList on a bound service callable as an ordinary function object, passing the
 * argument map and continuation through and returning the method's raw result.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class QueryTeamListReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeam>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryTeamList", "queryTeamList(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * The payload is a non-null List<SuperTeam>, and the map is not inspected here.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeam>>>): Any? {
        return (this.receiver as FLTSuperTeamService).queryTeamList(arguments, continuation)
    }

}
