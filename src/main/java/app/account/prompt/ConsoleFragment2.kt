/*
 * Maps a millisecond timestamp to a label made of the prefix, the expiry value and a status text.
 * The status depends on whether the timestamp lies within timeout seconds of now.
 */
package app.account.prompt

import app.util.text.TextDecoder
import app.core.strings.util.LogUtil
import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * 比较时间戳与当前时间的差值，生成“前缀 + 时长 + 状态”的标签文本
 *
 * @property timeout 时间差阈值，单位秒；为 -1 时时长使用固定文本
 * @property prefix  前缀文本
 */
class CacheLabelMapper(
  private val timeout: Long,
  private val prefix: String
) : Function<Long, String> {
  override fun apply(timestamp: Long): String {
    var timeoutStr = StringDecoder.decode(byteArrayOf(), 113)
    if (timeout > 0) {
      val current = System.currentTimeMillis()
      // abs makes past and future timestamps count alike; e.g. 5,500 ms apart gives 5 s after
      // integer division, which counts as within a timeout of 10.
      val delta: Long = abs(current - timestamp)
      val timeSecond: Long = delta / 1000
      if (timeSecond < timeout) {
        timeoutStr = TextDecoder.decode(byteArrayOf(), 114)
      }
    }
    // -1 prints a decoded fixed word, while 0 or any other value prints its number.
    val expire = if (timeout != -1L) {
      timeout.toString()
    } else {
      StringDecoder.decode(byteArrayOf(), 186)
    }
    val builder = StringBuilder()
    builder.append(prefix)
    LogUtil.appendWithLabel(byteArrayOf(), 7, builder, expire)
    return LogUtil.appendAndBuild(byteArrayOf(), 138, builder, timeoutStr)
  }

}
