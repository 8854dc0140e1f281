/*
 * Packages the declineInvite call of a given service as a bound function value of a map and a
 * continuation, with an untyped Any? payload.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class DeclineInviteReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "declineInvite", "declineInvite(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * The map reaches declineInvite as it is; reading its keys is left to that method.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).declineInvite(arguments, continuation)
    }

}
