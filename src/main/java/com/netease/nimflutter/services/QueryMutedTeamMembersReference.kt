package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to queryMutedTeamMembers. The payload is a non-null member list, so having no
 * muted members gives an empty list rather than null.
 */
internal class QueryMutedTeamMembersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryMutedTeamMembers", "queryMutedTeamMembers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        // Any? carries either the finished result or the suspension marker. In the suspended case,
        // completion comes through the continuation.
        return (this.receiver as FLTSuperTeamService).queryMutedTeamMembers(arguments, continuation)
    }

}
