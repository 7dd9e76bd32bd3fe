/*
 * Translates ad status and source values between the app's API types and the SDK, and checks
 * whether an item is available. applyStatus logs the status, then sets the matching state on the
 * ADParam. toAdSource maps a source name to an AdSource. isAvailable defers to the query builder's
 * first match.
 */
package ad.config.helper

import ad.mediation.core.loader.logging.logInfo
import ad.request.loader.impl.DefaultTag
import ad.status.AdItem
import ad.request.loader.impl.QueryBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import support.strings.StringDecoder

object AdHelper {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 93)
    }

    @JvmStatic
    fun applyStatus(param: ADParam, status: AdStatus) {
        DefaultTag.instance.logInfo(ByteStringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 181) + status)
        // Only LOAD_SUCCESS, OPENED and CLOSED change the param; any other status is logged above
        // and otherwise ignored.
        when (status) {
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.OPENED -> param.setStatusOpened()
            AdStatus.CLOSED -> param.setStatusClosed()
            else -> Unit
        }
    }


    @JvmStatic
    fun toAdSource(s: String?): AdSource {
        // The name is lowercased before comparing, and the first matching branch wins; a null name
        // matches no label and falls to UNKNOWN, as does any unmatched name.
        return when (s?.lowercase()) {
            StringDecoder.decode(byteArrayOf(), 206) -> AdSource.KUAISHOU
            ByteStringDecoder.decode(byteArrayOf(), 130) -> AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 165) -> AdSource.VIVO
            StringDecoder.decode(byteArrayOf(), 144) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 200) -> AdSource.MTG
            StringDecoder.decode(byteArrayOf(), 132) -> AdSource.M_JUHE
            ByteStringDecoder.decode(byteArrayOf(), 168) -> AdSource.OPPO
            ByteStringDecoder.decode(byteArrayOf(), 32) -> AdSource.BAIDU
            ByteStringDecoder.decode(byteArrayOf(), 190) -> AdSource.IRONS
            ByteStringDecoder.decode(byteArrayOf(), 204) -> AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 30) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 131) -> AdSource.MI
            ByteStringDecoder.decode(byteArrayOf(), 96) -> AdSource.GDT
            else -> AdSource.UNKNOWN
        }
    }

    @JvmStatic
    fun isAvailable(item: AdItem): Boolean {
        // Returns false both when there is no first match and when that match lacks the item.
        return QueryBuilder.instance.firstMatch()?.containsItem(item) ?: false
    }

}
