package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Forwards to queryTeam. The result is nullable SuperTeam, so a successful NimResult may
 * still carry no team. Arity 2 counts the map and the continuation.
 */
internal class QueryTeamReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<SuperTeam?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryTeam", "queryTeam(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<SuperTeam?>>): Any? {
        // The cast succeeds only because the constructor stores an FLTSuperTeamService as the
        // receiver. The value passes through unchanged, including the suspension marker.
        return (this.receiver as FLTSuperTeamService).queryTeam(arguments, continuation)
    }

}
