/*
 * Route provider that takes a scroll type string and sets a stored flag when the string contains
 * one of two markers.
 */
package app.safe.delegate

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.us.DoIProvider2
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.log.LogFactory
import app.lifecycle3.KeyValueStore

@Route(path = "/web/scroll/callback")
class ScrollCallbackProvider : DoIProvider2 {

    override fun init(context: Context) {
    }

    override fun handle(postcard: Any) {
        val scrollType = postcard as? String
        // A non-string postcard becomes null through the safe cast, and null or empty input is
        // ignored.
        if (scrollType.isNullOrEmpty()) return
        // Markers are checked in order, so a string containing both sets only the first flag, and
        // one containing neither does nothing.
        when {
            scrollType.contains(StringDecoder.decode(byteArrayOf(), 205)) -> {
                LogFactory.log(ByteStringDecoder.decode(byteArrayOf(), 118))
                KeyValueStore.instance.putBoolean(ByteStringDecoder.decode(byteArrayOf(), 114), true)
            }

            scrollType.contains(StringDecoder.decode(byteArrayOf(), 179)) -> {
                LogFactory.log(StringDecoder.decode(byteArrayOf(), 76))
                KeyValueStore.instance.putBoolean(ByteStringDecoder.decode(byteArrayOf(), 151), true)
            }
        }
    }

}
