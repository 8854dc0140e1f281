package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to searchTeam. It shares queryTeam's shape, with a map in and a nullable
 * SuperTeam out. The signature string must stay in step with the method.
 */
internal class SearchTeamReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<SuperTeam?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "searchTeam", "searchTeam(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<SuperTeam?>>): Any? {
        // Any? is returned rather than the NimResult itself, because the call may suspend and
        // report completion later through the continuation.
        return (this.receiver as FLTSuperTeamService).searchTeam(arguments, continuation)
    }

}
