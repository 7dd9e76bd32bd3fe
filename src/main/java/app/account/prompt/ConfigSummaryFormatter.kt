/*
 * Turns a scene config item into one summary string of key, a colon, value, a decoded separator
 * and the detail. Without labels it ends with ']'; with labels the builder, the joined labels and
 * ')' go to LogUtil.appendAndClose.
 */
package app.account.prompt

import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.util.text.TextDecoder
import app.core.strings.util.LogUtil
import support.strings.StringDecoder

/**
 * 将配置项格式化为 key:value 及详情，有标签时追加标签列表
 */
object ConfigSummaryFormatter : (AppConfig2.SceneConfigItem) -> String {
    override fun invoke(item: AppConfig2.SceneConfigItem): String {
        val labels = item.labels()
        // Null and empty label lists both take the short branch, so the !! below only sees a
        // non-empty list.
        return if (labels.isNullOrEmpty()) {
            "${item.key()}:${item.value()}${TextDecoder.decode(byteArrayOf(), 121)}${item.detail()}]"
        } else {
            val builder = StringBuilder()
                .append(item.key())
                .append(':')
                .append(item.value())
                .append(TextDecoder.decode(byteArrayOf(), 107))
                .append(item.detail())
                .append(StringDecoder.decode(byteArrayOf(), 124))
            LogUtil.appendAndClose(
                builder,
                item.labels()!!.joinToString(StringDecoder.decode(byteArrayOf(), 253)) { it },
                ')'
            )
        }
    }
}
