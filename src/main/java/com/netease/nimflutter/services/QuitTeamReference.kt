/*
 * Binds quitTeam of a given FLTSuperTeamService into a function value of the argument map and a
 * continuation, with an untyped Any? payload.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class QuitTeamReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "quitTeam", "quitTeam(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * Returns the value of the service method unchanged, whether that is the result or the
     * suspension marker.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).quitTeam(arguments, continuation)
    }

}
