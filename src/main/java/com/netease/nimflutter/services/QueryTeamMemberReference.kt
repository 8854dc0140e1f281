/*
 * Provides queryTeamMember of one service as a bound function of the argument map and a
 * continuation; its payload type, SuperTeamMember?, allows no member to come back.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class QueryTeamMemberReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<SuperTeamMember?>>, Any?> {

    /**
     * The service passed here is the only receiver that invoke will cast and call.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryTeamMember", "queryTeamMember(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<SuperTeamMember?>>): Any? {
        // Passes through unchanged. When the call suspends, the result is delivered later through
        // continuation.
        return (this.receiver as FLTSuperTeamService).queryTeamMember(arguments, continuation)
    }

}
