/*
 * Wraps removeManagers of a specific FLTSuperTeamService as a bound function of the argument map
 * and a continuation, whose payload is a non-null list of SuperTeamMember.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * The generic types here must agree with the result type of removeManagers, or the call in invoke
 * will not type-check.
 */
internal class RemoveManagersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    /**
     * Arity 2 and this descriptor must both describe removeManagers exactly.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "removeManagers", "removeManagers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        // Forwards unchanged. A suspended call completes later through the continuation.
        return (this.receiver as FLTSuperTeamService).removeManagers(arguments, continuation)
    }

}
