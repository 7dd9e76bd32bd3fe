/*
 * Implements the SDK lifecycle callbacks by turning selected events into logged messages or
 * dispatched events with parameter maps, and by showing an ad when a result arrives. The create,
 * resume, stop, destroy and start callbacks do nothing. A failure also switches off the toggle on
 * contexts that support one.
 */
package app.ads.callback

import android.content.Context
import app.payload.parcel.MediaPayload as AdRequest
import app.payload.parcel.SdkLifecycleCallbacks
import ad.status.AdRequest as AdInfo
import app.bootstrap.EventDispatcher
import app.kots.ToggleHost
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class LifecycleNotifier : SdkLifecycleCallbacks {

    override fun onCreate() {}

    override fun onResume() {}

    /**
     * Sends one event whose single parameter takes one of two decoded values, depending on whether
     * the view became visible.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), 105) to if (visible) StringDecoder.decode(
                byteArrayOf(), 106,
            ) else ByteStringDecoder.decrypt(byteArrayOf(), 130),
        )
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 7), params)
    }

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onLoad(activity: Context, request: AdInfo) {
        // Undo the chained XOR encoding of the message bytes
        val bs = byteArrayOf()
        // Bytes are restored from the highest index down, so each one is XORed with its
        // still-encoded predecessor. For example, [1, 3, 6] with key 104 becomes [105, 2, 5]. The
        // fixed upper index expects at least 19 bytes, and an empty array skips the loop.
        for (i in (if (bs.isEmpty()) IntRange.EMPTY else 18 downTo 1)) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 104).toByte()
        EventDispatcher.log(String(bs, Charsets.UTF_8))
    }

    override fun onStart(activity: Context, request: AdInfo) {}

    override fun onResult(activity: Context, request: AdRequest) {
        AdLauncher.showAd(activity)
    }

    override fun onComplete(activity: Context, request: AdRequest) {
        // Type 1 with three or more tags picks the first hint, and type 1 with fewer tags picks
        // the second; null tags count as none. Any other type picks the third.
        val networkHint = if (request.type == 1) if (request.tags.orEmpty().size >= 3) StringDecoder.decode(
            byteArrayOf(), 221,
        ) else ByteStringDecoder.decrypt(byteArrayOf(), 186) else ByteStringDecoder.decrypt(
            byteArrayOf(), 97,
        )
        // Priority is sent as its decimal string, and a missing owner falls back to a decoded
        // default key.
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), 244) to request.priority.toString(),
            StringDecoder.decode(byteArrayOf(), 231) to networkHint,
            ByteStringDecoder.decrypt(byteArrayOf(), 178) to (request.owner?.key ?: ByteStringDecoder.decrypt(
                byteArrayOf(), 74,
            )),
            StringDecoder.decode(byteArrayOf(), 168) to request.description,
            ByteStringDecoder.decrypt(byteArrayOf(), 180) to ByteStringDecoder.decrypt(
                byteArrayOf(), 103,
            ),
        )
        EventDispatcher.dispatchEvent(ByteStringDecoder.decrypt(byteArrayOf(), 134), params)
    }

    override fun onFail(activity: Context, request: AdInfo) {
        // Undo the chained XOR encoding of the message bytes
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 233).toByte()
        EventDispatcher.log(String(bs, Charsets.UTF_8))
        // Turns the host's toggle off after a failed request; other contexts are left alone.
        if (activity is ToggleHost) activity.setToggled(false)
    }
}
