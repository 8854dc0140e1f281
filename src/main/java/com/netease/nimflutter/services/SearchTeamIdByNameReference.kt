package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to searchTeamIdByName. The payload is a non-null list of team id strings, and
 * the descriptor must match the method.
 */
internal class SearchTeamIdByNameReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<String>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "searchTeamIdByName", "searchTeamIdByName(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<String>>>): Any? {
        // The return is either the completed result or the suspension marker. Completion in the
        // suspended case is delivered through the continuation.
        return (this.receiver as FLTSuperTeamService).searchTeamIdByName(arguments, continuation)
    }

}
