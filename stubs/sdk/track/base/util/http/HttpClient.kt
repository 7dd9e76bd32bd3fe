// Stand-in for the vimedia track SDK's HTTP client (sdk.track.base.util.http.HttpClient): calls no
// address; every request answers as if offline (code 0, no body).
package sdk.track.base.util.http

class HttpClient {
    fun request(url: String): HttpResponse = HttpResponse(0, null)
}
