// Stand-in for the vimedia SDK's ad load error (called by the code as app.sdk.ad.request.AdLoadError).
package app.sdk.ad.request

class AdLoadError(val errorCode: String?, val errorMsg: String?, val errorName: String?, val errorInfo: String?) {
    fun describe(): String = "code=$errorCode msg=$errorMsg name=$errorName info=$errorInfo"
}
