/*
 * Lets applyJoinTeam on one FLTSuperTeamService be invoked as a plain function of the argument map
 * and a continuation, with the service kept as the bound receiver.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeam
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class ApplyJoinTeamReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<SuperTeam?>>, Any?> {

    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "applyJoinTeam", "applyJoinTeam(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    /**
     * The cast holds because the only constructor binds an FLTSuperTeamService as the receiver.
     */
    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<SuperTeam?>>): Any? {
        return (this.receiver as FLTSuperTeamService).applyJoinTeam(arguments, continuation)
    }

}
