/*
 * Binds muteTeam of a specific FLTSuperTeamService into a callable reference, so it can be passed
 * wherever a map-and-continuation function is expected.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class MuteTeamReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    /**
     * The name and descriptor identify muteTeam to the reference and must stay in step with its
     * real signature.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "muteTeam", "muteTeam(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<Any?>>): Any? {
        return (this.receiver as FLTSuperTeamService).muteTeam(arguments, continuation)
    }

}
