/*
 * Makes updateTeamFields on a bound FLTSuperTeamService callable as a two-argument function of the
 * argument map and a continuation.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to updateTeamFields, which returns only a status. The fields to change travel
 * inside arguments.
 */
internal class UpdateTeamFieldsReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    /**
     * The name and descriptor must match updateTeamFields exactly, since they identify the bound
     * method.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "updateTeamFields", "updateTeamFields(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * Returns the raw result of the service method, which may be the suspension marker rather than
     * a NimResult.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).updateTeamFields(arguments, continuation)
    }

}
