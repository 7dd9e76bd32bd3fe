package app.ads.config

import app.util.text.TextDecoder
import support.strings.StringDecoder

class ReportSummary(@JvmField val info: AdConfig) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(TextDecoder.decode(byteArrayOf(), 150)).append(info.appId?: "")
                .append(StringDecoder.decode(byteArrayOf(), 76)).append(info.code?: "")
                .append(StringDecoder.decode(byteArrayOf(), 253)).append(info.appKey?: "")
                .append(TextDecoder.decode(byteArrayOf(), 72)).append(info.listMsg?: "")
                .append(',')
                .append(TextDecoder.decode(byteArrayOf(), 177)).append(info.sourceOneAd?: "")
                .append(StringDecoder.decode(byteArrayOf(), 92)).append(info.sourceTwoAd?: "")
                .append(',')
                .append(TextDecoder.decode(byteArrayOf(), 43)).append(info.videoBack?: "")
                .append(TextDecoder.decode(byteArrayOf(), 7)).append(info.videoBase?: "")
                .append(TextDecoder.decode(byteArrayOf(), 65)).append(info.relatedMsg?: "")
                .append(')')
        return sb.toString()
    }
}
