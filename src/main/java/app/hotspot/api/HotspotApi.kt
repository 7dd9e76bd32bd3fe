/*
 * Retrofit interface with one GET call that emits the parsed envelope as an RxJava Observable.
 */
package app.hotspot.api

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface HotspotApi {
    /**
     * An absolute URL here overrides whatever base URL the Retrofit instance was built with.
     */
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): Observable<ApiResponse<HotspotList>>
}
