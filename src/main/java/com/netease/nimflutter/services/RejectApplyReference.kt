/*
 * Exposes rejectApply on one service instance as a callable two-argument reference, so it can be
 * invoked without naming the service method directly.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class RejectApplyReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    /**
     * The trailing Continuation and the Object return in the descriptor reflect that rejectApply
     * is a suspending method.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "rejectApply", "rejectApply(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).rejectApply(arguments, continuation)
    }

}
