/*
 * Exposes updateMyMemberExtension on one FLTSuperTeamService as a callable bound reference that
 * takes the argument map and a continuation, with an untyped Any? payload.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Implementing Function2 lets this object be stored wherever a map-and-continuation function is
 * expected.
 */
internal class UpdateMyMemberExtensionReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    /**
     * The receiver bound here is the instance that invoke casts and calls.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "updateMyMemberExtension", "updateMyMemberExtension(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        // Passes through unchanged. If the call suspends, completion is reported later through
        // continuation.
        return (this.receiver as FLTSuperTeamService).updateMyMemberExtension(arguments, continuation)
    }

}
