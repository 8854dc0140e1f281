package com.netease.nimflutter.services

import com.netease.nimflutter.NimResult
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to updateMyMemberExtension with an untyped payload. The name and descriptor
 * identify the target method and must follow any rename.
 */
internal class UpdateMyMemberExtensionReference : FunctionReference, Function2<Map<String, Any?>, Continuation<NimResult<Any?>>, Any?> {

    constructor (function: FLTSuperTeamService) : super(2, function, FLTSuperTeamService::class.java, "updateMyMemberExtension", "updateMyMemberExtension(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    }

    override fun invoke(param0: Map<String, Any?>, param1: Continuation<NimResult<Any?>>): Any? {
        // Passes through unchanged. If the call suspends, completion is reported later through
        // param1.
        return (this.receiver as FLTSuperTeamService).updateMyMemberExtension(param0, param1)
    }

}
