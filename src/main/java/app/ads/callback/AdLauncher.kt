/*
 * Shows an ad only from a FragmentActivity that is alive and resumed: parameters are built from a
 * byte array transformed in place, marked inactive, and passed to AdManager.launch with
 * AdStatusLogger as the callback that logs the resulting status. Any other Context only produces a
 * debug log line that includes the context.
 */
package app.ads.callback

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.dialog.AdLauncher as AdManager
import app.ads.common.logging.AppLogger
import app.media.model.DialogCallback
import app.strings.cipher.StringCipher
import com.vellafen.api.biz.ad.AdActivity
import support.strings.StringDecoder

object AdLauncher {

    /**
     * Runs once, on first access to the object, before the first showAd call; the decoded result
     * is discarded.
     */
    init {
        StringCipher.decode(byteArrayOf(), 115)
    }

    @JvmStatic
    fun showAd(context: Context) {
        if (context is FragmentActivity) {
            val activity = context
            if (!activity.isDestroyed && !activity.isFinishing) {
                val lifecycle: Lifecycle = activity.lifecycle
                // Created or started but not resumed activities return silently, with no log line.
                if (lifecycle.currentState !== Lifecycle.State.RESUMED) {
                    return
                }
                // XOR-chained string decoding
                val bs = byteArrayOf()
                var i1 = if (bs.isEmpty()) 0 else 8
                // Goes from the highest index down so each byte is combined with its neighbour
                // before that neighbour changes; for example, byte 8 uses the original byte 7. An
                // empty array skips both this loop and the first-byte step.
                while (i1 >= 1) {
                    val b = bs[i1]
                    val i = i1 - 1
                    bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                if (bs.isNotEmpty()) bs[0] = (33 xor bs[0].toInt()).toByte()
                val adParams = AdActivity.AdParams(String(bs, Charsets.UTF_8))
                adParams.isActive = false
                AdManager.launch(context, adParams, true, AdStatusLogger)
            }
        } else {
            AppLogger.d(
                StringCipher.decode(byteArrayOf(), 27),
                StringCipher.decode(byteArrayOf(), 21) + context + StringCipher.decode(byteArrayOf(), 232)
            )
        }
    }

    object AdStatusLogger : DialogCallback<Any?> {
        override fun accept(o: Any?) {
            // An argument that is neither null nor an AdStatus makes this cast throw.
            val status = o as com.vellafen.api.biz.ad.entity.ad.AdStatus?
            val tag = StringDecoder.decode(byteArrayOf(), 37)
            // XOR-chained string decoding
            val bs = byteArrayOf()
            var i1 = if (bs.isEmpty()) 0 else 12
            while (i1 >= 1) {
                val b = bs[i1]
                val i = i1 - 1
                bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            if (bs.isNotEmpty()) bs[0] = (138 xor bs[0].toInt()).toByte()
            AppLogger.d(
                tag,
                "${String(bs, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 213)}$status"
            )
        }
    }
}
