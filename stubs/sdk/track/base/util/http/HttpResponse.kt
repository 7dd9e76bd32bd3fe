// Stand-in for the vimedia track SDK's HTTP reply (sdk.track.base.util.http.HttpResponse).
package sdk.track.base.util.http

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
