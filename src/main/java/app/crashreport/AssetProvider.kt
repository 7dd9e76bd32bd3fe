/*
 * Supplies a loader whose root tag comes from a decoded string and whose input is a bundled asset
 * opened through the context.
 */
package app.crashreport

import app.ui.bind.RefreshListener as ConfigLoader
import java.io.IOException
import java.io.InputStream
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

class AssetProvider : ConfigLoader() {
    override fun getRootTag(): String {
        return StringDecoder.decode(byteArrayOf(), 39)
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        return context.getAssets().open(ByteStringDecoder.decode(byteArrayOf(), 57))
    }

    companion object {
        /**
         * Built on first access and then shared; getEntries runs once on the new instance before
         * it is handed out.
         */
        val instance: ConfigLoader by lazy {
            val loader: ConfigLoader = AssetProvider()
            loader.getEntries()
            loader
        }

        init {
            // Decoded once when the class loads; the value is not kept.
            StringDecoder.decode(byteArrayOf(), 212)
        }
    }
}
