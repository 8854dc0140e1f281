/*
 * Wraps the addManagers method of one FLTSuperTeamService as a bound function object, so it can be
 * stored and called like any function of an argument map and a continuation.
 */
package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

internal class AddManagersReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<List<SuperTeamMember>>>, Any?> {

    /**
     * The descriptor string must match the JVM shape of addManagers, a map plus a continuation
     * returning Object, and arity 2 counts those two parameters.
     */
    constructor(service: FLTSuperTeamService) : super(2, service, FLTSuperTeamService::class.java, "addManagers", "addManagers(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(arguments: Map<String, Any?>, continuation: Continuation<NimResult<List<SuperTeamMember>>>): Any? {
        return (this.receiver as FLTSuperTeamService).addManagers(arguments, continuation)
    }

}
