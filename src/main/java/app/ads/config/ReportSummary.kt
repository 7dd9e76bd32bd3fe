/*
 * Renders an AdConfig as one line of text, with each getter's value placed after a label that is
 * decoded at call time.
 */
package app.ads.config

import app.util.text.TextDecoder
import support.strings.StringDecoder

class ReportSummary(@JvmField val info: AdConfig) {

    override fun toString(): String {
        val sb = StringBuilder()
        // The order is app id, code, app key and list message, then the two source ads, then video
        // back, video base and related message. Commas split the three groups and a closing ')'
        // ends the line.
        sb.append(TextDecoder.decode(byteArrayOf(), 150)).append(info.getAppId())
                .append(StringDecoder.decode(byteArrayOf(), 76)).append(info.getCode())
                .append(StringDecoder.decode(byteArrayOf(), 253)).append(info.getAppKey())
                .append(TextDecoder.decode(byteArrayOf(), 72)).append(info.getListMsg())
                .append(',')
                .append(TextDecoder.decode(byteArrayOf(), 177)).append(info.getSourceOneAd())
                .append(StringDecoder.decode(byteArrayOf(), 92)).append(info.getSourceTwoAd())
                .append(',')
                .append(TextDecoder.decode(byteArrayOf(), 43)).append(info.getVideoBack())
                .append(TextDecoder.decode(byteArrayOf(), 7)).append(info.getVideoBase())
                .append(TextDecoder.decode(byteArrayOf(), 65)).append(info.getRelatedMsg())
                .append(')')
        return sb.toString()
    }
}
