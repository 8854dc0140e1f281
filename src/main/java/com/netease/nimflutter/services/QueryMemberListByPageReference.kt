package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to queryMemberListByPage. Paging values travel inside arguments, and the payload is
 * a non-null list of members for the requested page.
 */
internal class QueryMemberListByPageReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryMemberListByPage", "queryMemberListByPage(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        // The return is either the completed page result or the suspension marker. Completion in
        // the suspended case comes through the continuation.
        return (this.receiver as FLTSuperTeamService).queryMemberListByPage(arguments, continuation)
    }

}
