/*
 * Holds shared key:value formatters, two no-op Int callbacks and a timestamp mapper. The mapper
 * follows CacheLabelMapper's logic with its own decoded strings, and it calls
 * LogUtil.appendWithValue where CacheLabelMapper calls appendWithLabel.
 */
package app.account.prompt

import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.util.text.TextDecoder
import app.core.strings.util.LogUtil
import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

object ConsoleItemBinding {
    // 格式化为 “key:value”
    val stateFormatter: (AppConfig2.SceneConfigItem) -> String = { item -> "${item.key()}:${item.value()}" }
    /**
     * Gives the same output as stateFormatter; e.g. key a with value 1 gives "a:1".
     */
    val entryFormatter: (AppConfig2.SceneConfigItem) -> String = { item -> "${item.key()}:${item.value()}" }
    val itemFormatter: (AppConfig2.SceneConfigItem) -> String = { item -> "${item.key()}:${item.value()}" }

    // 忽略传入的整数
    val errorFilter: (Int) -> Unit = { }
    /**
     * Like errorFilter, it accepts the code and discards it.
     */
    val sceneErrorFilter: (Int) -> Unit = { }
}

/**
 * 比较时间戳与当前时间的差值，生成“前缀 + 时长 + 状态”的标签文本
 */
class ItemCacheLabelMapper(
    private val timeout: Long,
    private val prefix: String
) : Function<Long, String> {
    /**
     * The status starts as one decoded text and switches to the other only when timeout is
     * positive and the gap in whole seconds is below it.
     */
    override fun apply(timestamp: Long): String {
        var timeoutStr = TextDecoder.decode(byteArrayOf(), 130)
        if (timeout > 0) {
            val current = System.currentTimeMillis()
            if (abs(current - timestamp) / 1000 < timeout) {
                timeoutStr = StringDecoder.decode(byteArrayOf(73), 7)
            }
        }
        // -1 prints a decoded fixed word; any other value, including 0, prints its number.
        val expire = if (timeout != -1L) {
            timeout.toString()
        } else {
            StringDecoder.decode(byteArrayOf(), 16)
        }
        val builder = StringBuilder()
        builder.append(prefix)
        LogUtil.appendWithValue(byteArrayOf(), 198, builder, expire)
        return LogUtil.appendAndBuild(byteArrayOf(), 75, builder, timeoutStr)
    }
}
