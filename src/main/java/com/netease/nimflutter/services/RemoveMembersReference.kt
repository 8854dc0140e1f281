package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to removeMembers with an untyped payload. Arity 2 counts the argument map plus
 * the continuation that suspend calls carry.
 */
internal class RemoveMembersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "removeMembers", "removeMembers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        // Forwards to the service unchanged. The result arrives now or, after suspension, later
        // through the continuation.
        return (this.receiver as FLTSuperTeamService).removeMembers(arguments, continuation)
    }

}
