package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to passApply. The NimResult payload is Any?, so callers should expect only a
 * success or failure status here, not typed data.
 */
internal class PassApplyReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor (function: FLTSuperTeamService) : super(2, function, FLTSuperTeamService::class.java, "passApply", "passApply(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(param0: Map<String, Any?>, param1: Continuation<NimResult<Any?>>): Any? {
        // The receiver always comes from the constructor argument. The return may be the
        // suspension marker, with completion delivered through param1.
        return (this.receiver as FLTSuperTeamService).passApply(param0, param1)
    }

}
