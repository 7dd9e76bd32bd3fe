/*
 * Rx mapping that turns an AdSlot2 item into the KuaiShouVideo result for the host held in
 * FragmentArgs.
 */
package app.fragment.route

import app.ads.config.AdTabs
import app.download.model.DownloadTarget
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Function

class VideoMapper(
    val request: FragmentArgs,
    val video: KuaiShouVideo,
) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        // The cast sits outside the try, so a wrong item type fails with an unwrapped
        // ClassCastException.
        val slot = o as AdTabs.AdSlot2
        return try {
            video.getVideo(
                request.source,
                DownloadTarget(slot.sdkAppId, slot.sdkCode, slot.promoteId),
            )
        } catch (e: Throwable) {
            // Any failure from getVideo is rethrown wrapped, with the original as its cause.
            throw RuntimeException(oOo00OoO_2.oOOooOo0(byteArrayOf(), 205), e)
        }
    }
}
