/*
 * Dispatches a host call by service name and hands back the NimResult its handler answers with as
 * a plain map; only the super-team service is routed.
 */
package com.netease.nimflutter

import com.netease.nimflutter.services.FLTSuperTeamService
import com.netease.nimlib.NIMClient
import com.netease.nimlib.sdk.superteam.SuperTeamService

/**
 * The plugin's entry: the Flutter host's calls, by service and method.
 */
class NimCorePlugin {

    private val superTeamService = FLTSuperTeamService(NIMClient.getService(SuperTeamService::class.java))

    fun onMethodCall(serviceName: String, method: String, arguments: Map<String, Any?>, result: (Map<String, Any?>) -> Unit) {
        // An unknown service is answered at once with code -1.
        when (serviceName) {
            "SuperTeamService" -> superTeamService.onMethodCalled(method, arguments) { result(it.toMap()) }
            else -> result(NimResult<Any?>(-1, errorDetails = "unknown service: $serviceName").toMap())
        }
    }
}
