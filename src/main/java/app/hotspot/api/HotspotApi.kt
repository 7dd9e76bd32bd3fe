package app.hotspot.api

import retrofit2.http.GET as o00oooo
import io.reactivex.rxjava3.core.Observable as ooO0OO0o_2

interface HotspotApi {
    @o00oooo("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): ooO0OO0o_2<ApiResponse<HotspotList>>
}
