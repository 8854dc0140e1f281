package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to addMembers. The payload is a nullable list of strings, so a success may come
 * with no list at all, which is distinct from an empty one.
 */
internal class AddMembersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<String>?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "addMembers", "addMembers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<String>?>>): Any? {
        // The return is either the completed result or the suspension marker. Completion in the
        // suspended case is reported through the continuation.
        return (this.receiver as FLTSuperTeamService).addMembers(arguments, continuation)
    }

}
