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

    constructor (function: FLTSuperTeamService) : super(2, function, FLTSuperTeamService::class.java, "searchTeamIdByName", "searchTeamIdByName(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(param0: Map<String, Any?>, param1: Continuation<NimResult<List<String>>>): Any? {
        // The return is either the completed result or the suspension marker. Completion in the
        // suspended case is delivered through param1.
        return (this.receiver as FLTSuperTeamService).searchTeamIdByName(param0, param1)
    }

}
