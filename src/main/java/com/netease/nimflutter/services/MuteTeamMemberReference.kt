/*
 * Exposes muteTeamMember of one service instance as a function object that takes the argument map
 * and a continuation and returns whatever that method returns.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class MuteTeamMemberReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "muteTeamMember", "muteTeamMember(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * Any? here is either the finished NimResult or the coroutine suspension marker.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).muteTeamMember(arguments, continuation)
    }

}
