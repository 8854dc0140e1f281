package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to queryMemberListByPage. Paging values travel inside param0, and the payload is
 * a non-null list of members for the requested page.
 */
internal class QueryMemberListByPageReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    constructor (function: FLTSuperTeamService) : super(2, function, FLTSuperTeamService::class.java, "queryMemberListByPage", "queryMemberListByPage(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(param0: Map<String, Any?>, param1: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        // The return is either the completed page result or the suspension marker. Completion in
        // the suspended case comes through param1.
        return (this.receiver as FLTSuperTeamService).queryMemberListByPage(param0, param1)
    }

}
