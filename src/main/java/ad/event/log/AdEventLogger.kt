/*
 * Implements the ADManager.oo0oOo0 callbacks by writing each ad event to DefaultTag.instance.INFO
 * as a tag and message pair. describeParam builds the shared ADParam summary that most callbacks
 * put into their messages. ooO0Oooo splits on whether the result is SUCCESS. ooO00oo maps a status
 * code to a label and adds load-error details only for LoadFail. OOOO logs nothing, and one shared
 * instance is exposed through the companion.
 */
package ad.event.log

import app.sdk.ad.request.AdLoadError
import ad.request.loader.impl.DefaultTag
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.TextDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import support.strings.StringDecoder

class AdEventLogger : ADManager.oo0oOo0  {
    companion object {
        /**
         * Created on first access through Kotlin's lazy, which is synchronized by default, so
         * concurrent first callers get the same logger.
         */
        val instance by lazy { AdEventLogger() }

        init {
            // Decoded at class load, result unused
            StringDecoder.decode(byteArrayOf(), 73)
        }
    }

    /**
     * A null param gives one fixed text. Otherwise the method joins position name, type, strategy
     * name, platform name, id and ecpm in that order, each after its own decoded label.
     */
    fun describeParam(param: ADParam?): String {
        return when (param) {
            null -> TextDecoder.decode(byteArrayOf(), 174)
            else -> TextDecoder.decode(byteArrayOf(), 40) + param.positionName +
                StringDecoder.decode(byteArrayOf(), 184) + param.type +
                TextDecoder.decode(byteArrayOf(), 227) + param.strategyName +
                StringDecoder.decode(byteArrayOf(), 215) + param.platformName +
                StringDecoder.decode(byteArrayOf(), 77) + param.id +
                StringDecoder.decode(byteArrayOf(), 37) + param.ecpm
        }
    }

    // ------------------------------ ad -----------------------------------
    override fun ooO0Oooo(
        param: ADParam,
        result: ADDefine.ADResult?,
        error: AdLoadError?
    ) {
        // A null result also takes the failure branch. A null error then appears as the text
        // "null" in the message.
        if (result==ADDefine.ADResult.SUCCESS) {
            DefaultTag.instance.INFO(
                TextDecoder.decode(byteArrayOf(), 165),
                TextDecoder.decode(byteArrayOf(), 120) + describeParam(param)
            )
        } else {
            DefaultTag.instance.INFO(
                TextDecoder.decode(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 86) + describeParam(param) +
                    TextDecoder.decode(byteArrayOf(), 74) + error?.describe()
            )
        }
    }

    override fun ooO00oo(param: ADParam, status: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 148)
        val message = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 207))
            .append(describeParam(param)).append(' ')
            .append(when (status) {
                ADParam.ADItemStaus_Loading -> TextDecoder.decode(byteArrayOf(), 176)
                ADParam.ADItemStaus_LoadFail -> StringDecoder.decode(byteArrayOf(), 97)
                ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decode(byteArrayOf(), 251)
                ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 229)
                ADParam.ADItemStaus_Opening -> TextDecoder.decode(byteArrayOf(), 254)
                ADParam.ADItemStaus_Opened -> TextDecoder.decode(byteArrayOf(), 37)
                ADParam.ADItemStaus_Closing -> TextDecoder.decode(byteArrayOf(), 98)
                ADParam.ADItemStaus_Closed -> StringDecoder.decode(byteArrayOf(), 44)
                else -> ""
            } + "[" + status + "]").append(' ')
        // Error details are added only for LoadFail. If getLoadError() returns null, nothing is
        // added.
        val errorText = if (status == ADParam.ADItemStaus_LoadFail) {
            param.getLoadError()?.let { oError ->
                val oTmp = StringBuilder()
                oTmp.append(TextDecoder.decode(byteArrayOf(), 137))
                // Each error field is appended only when it is non-null and non-empty, with its
                // own prefix and suffix. errorInfo, appended last, has no suffix.
                oError.errorCode.takeIf { !it.isNullOrEmpty() }?.let { oTmp.append(TextDecoder.decode(byteArrayOf(), 95)).append(it).append(StringDecoder.decode(byteArrayOf(), 212)) }
                oError.errorMsg.takeIf { !it.isNullOrEmpty() }?.let { oTmp.append(StringDecoder.decode(byteArrayOf(), 3)).append(it).append(TextDecoder.decode(byteArrayOf(), 113)) }
                oError.errorName.takeIf { !it.isNullOrEmpty() }?.let { oTmp.append(StringDecoder.decode(byteArrayOf(), 72)).append(it).append(TextDecoder.decode(byteArrayOf(), 17)) }
                oError.errorInfo.takeIf { !it.isNullOrEmpty() }?.let { oTmp.append(StringDecoder.decode(byteArrayOf(), 175)).append(it) }
                LogUtil.appendAndBuild(byteArrayOf(-104), 197, oTmp)
            } ?: ""
        } else ""
        // The message already ends with a space, so the error text follows the status label
        // directly.
        DefaultTag.instance.INFO(tag, message.append(errorText).toString())
    }

    override fun OOOO(param: ADParam) {
    }

    override fun oo0oOo0(param: ADParam) {
        DefaultTag.instance.INFO(
            StringDecoder.decode(byteArrayOf(), 54),
            TextDecoder.decode(byteArrayOf(), 216) + describeParam(param)
        )
    }
}
