package app.hotspot.api

import oO0.oooooO0O.o00oooo
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.ooO0OO0o_2

interface HotspotApi {
    @o00oooo("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): ooO0OO0o_2<ApiResponse<HotspotList>>
}
