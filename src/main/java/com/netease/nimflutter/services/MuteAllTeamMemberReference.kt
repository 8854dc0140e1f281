/*
 * Gives muteAllTeamMember on a chosen FLTSuperTeamService the shape of a two-argument function, so
 * callers need only the argument map and a continuation.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class MuteAllTeamMemberReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    /**
     * Arity 2 counts the map and the continuation; the service passed here becomes the receiver
     * that invoke uses.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "muteAllTeamMember", "muteAllTeamMember(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).muteAllTeamMember(arguments, continuation)
    }

}
