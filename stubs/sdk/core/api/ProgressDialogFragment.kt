// Stand-in for applog's IDataObserver (called by the code as sdk.core.api.ProgressDialogFragment):
// the ids and settings applog reports.
package sdk.core.api

import org.json.JSONObject

interface ProgressDialogFragment {
    fun onReport(changed: Boolean, oldDid: String?, newDid: String?, oldIid: String?, newIid: String?, oldSsid: String?, newSsid: String?)
    fun onMessage(did: String?, iid: String?, ssid: String?)
    fun onWarning(did: String?, msg: String?)
    fun onJsonResult(changed: Boolean, json: JSONObject?)
    fun onJsonEvent(changed: Boolean, json: JSONObject?)
}
