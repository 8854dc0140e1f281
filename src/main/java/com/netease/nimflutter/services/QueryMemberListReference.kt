/*
 * Turns queryMemberList on a chosen service into a bound function value; calling it with an
 * argument map and a continuation forwards straight to that method.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class QueryMemberListReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "queryMemberList", "queryMemberList(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * On success the payload is declared as a non-null list of SuperTeamMember, so an absent
     * result has to show up as an empty list rather than null.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        return (this.receiver as FLTSuperTeamService).queryMemberList(arguments, continuation)
    }

}
