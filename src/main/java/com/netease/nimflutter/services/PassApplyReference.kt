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

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "passApply", "passApply(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        // The receiver always comes from the constructor argument. The return may be the
        // suspension marker, with completion delivered through the continuation.
        return (this.receiver as FLTSuperTeamService).passApply(arguments, continuation)
    }

}
