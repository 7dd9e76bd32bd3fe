/*
 * On each save callback, writes a true boolean flag to the MMKV store and then logs the given
 * message through the logger of the supplied ZoomSettings. The result, even null, is never
 * inspected.
 */
package decimal.settings

import app.base.common.core.model.result.SaveResult
import app.storage.MmkvStore
import app.common.text.LookupStrings
import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 写入标记并记录消息
 */
class RefreshListener(val zoom: ZoomSettings, val message: String) : Consumer<SaveResult?> {


    override fun accept(result: SaveResult?) {

        MmkvStore.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 141), true)

        zoom.getLogger().debug(LookupStrings.decode(byteArrayOf(), 99) + message)

    }
}
