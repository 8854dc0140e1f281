package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to removeManagers, which has the same shape as addManagers with a member list
 * payload. Arity 2 counts the map and the continuation.
 */
internal class RemoveManagersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    constructor (function: FLTSuperTeamService) : super(2, function, FLTSuperTeamService::class.java, "removeManagers", "removeManagers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(param0: Map<String, Any?>, param1: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        // Forwards unchanged. A suspended call completes later through param1.
        return (this.receiver as FLTSuperTeamService).removeManagers(param0, param1)
    }

}
