package decimal.settings

import app.core.base.lib.data.remote.SaveResult
import app.storage.MmkvStore
import app.common.text.LookupStrings
import support.strings.StringDecoder
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

/**
 * 写入标记并记录消息
 */
class RefreshListener(val zoom: ZoomSettings, val message: String) : o0Oo0oo<SaveResult?> {


    override fun accept(result: SaveResult?) {

        MmkvStore.factory.instance().kv.encode(StringDecoder.decode(byteArrayOf(), 141), true)

        zoom.getLogger().debug(LookupStrings.decode(byteArrayOf(), 99) + message)

    }
}
