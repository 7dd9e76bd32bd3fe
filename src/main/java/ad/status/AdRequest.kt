/*
 * Describes one ad load request, with the unit, owner, renderer, timestamp and weight given at
 * construction and the source, timeout and other settings assigned afterwards.
 */
package ad.status

import com.vellafen.api.biz.ad.entity.ad.AdSource
import app.ui.render.Renderer
import androidx.lifecycle.LifecycleOwner
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

data class AdRequest(
    val adUnit: String,
    var listener: LifecycleOwner? = null,
    var parent: Renderer? = null,
    var timestamp: Long = 0,
    var weight: Int = 0,
) {
    /**
     * Stays null until the first addParam call creates it.
     */
    var params: HashMap<String, String>? = null
    var source: AdSource = AdSource.UNKNOWN
    var options: Renderer? = null
    var priority: Int = 0
    var timeout: Int = 0
    var level: Int = 0

    /**
     * Each call writes key and value under the same two decoded map keys, so a later call replaces
     * the earlier pair instead of adding entries.
     */
    fun addParam(key: String, value: String) {
        if (params == null) {
            params = HashMap()
        }
        params?.put(StringDecoder.decode(byteArrayOf(), 18), key)
        params?.put(StringDecoder.decode(byteArrayOf(), 205), value)
    }

    override fun toString(): String {
        // Shows only whether listener and parent are set, not their contents.
        return StringDecoder.decode(byteArrayOf(), 246) + adUnit +
            StringDecoder.decode(byteArrayOf(), 132) + (listener != null) +
            StringDecoder.decode(byteArrayOf(), 121) + (parent != null) +
            StringDecoder.decode(byteArrayOf(), 237) + timestamp +
            StringDecoder.decode(byteArrayOf(), 232) + weight +
            ByteStringDecoder.decode(byteArrayOf(), 51) + source +
            ByteStringDecoder.decode(byteArrayOf(), 23) + timeout + ')'
    }

    /**
     * Mixes only the constructor fields with the usual 31 multiplier, so params, source, options,
     * priority, timeout and level never change the hash.
     */
    override fun hashCode(): Int {
        var result = adUnit.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return 31 * result + weight
    }
}
