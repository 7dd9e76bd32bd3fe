// Stand-in for the dn safety SDK's delegate types: the hooks the host app hands to the SDK.
package com.dn.dg.delegate

interface LogDelegate {
    fun log(tag: String, message: String, level: Int)
    fun debugOn(): Boolean
}

interface EventDelegate {
    fun event(name: String, values: Map<String, String>)
}

interface ParamsDelegate {
    fun getProjectId(): String
    fun getChannel(): String
    fun getLsn(): String
    fun getImei(): String
    fun getOaid(): String
    fun getAppKey(): String
    fun getAppId(): String
}

abstract class BehaviorDelegate {
    abstract fun behavior1(): Boolean
}

interface SafeDelegate {
    fun getLogDelegate(): LogDelegate
    fun getEventDelegate(): EventDelegate
    fun getParamsDelegate(): ParamsDelegate
    fun getBehaviorDelegate(): BehaviorDelegate
}
