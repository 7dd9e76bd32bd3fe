/*
 * Deletes the file named by the shared scenes object's pending item and clears that item. It then
 * writes the freed size into the scenes' menu item as a summary and as a subtitle, with the size
 * text coloured.
 */
package app.install.popup.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.common.file.FileUtils
import support.strings.StringDecoder
import app.util.text.span.SpanHelper as LogUtil
import app.install.popup.model.AppInstallPopupScenes as ViewModelFactory

// 删除待清理的文件，计算释放空间，更新弹窗文案
class CleanApkAction(private val scenes: ViewModelFactory) {
    fun cleanApk() {
        val item = scenes.pendingItem.get()
        // Space counts as freed only if an item exists and delete returns true. Then versionCode
        // is widened to Long; otherwise the result is 0, e.g. a failed delete shows a zero size.
        val freed = if (item != null && FileUtils.instance.delete(item.label))
            0L + item.versionCode
        else 0L
        // The item is cleared even when deletion fails, so a repeated call finds null and reports
        // 0.
        scenes.pendingItem.set(null)
        val sizeStr = FileUtils.instance.formatSize(freed)
        val builder = StringBuilder()
        LogUtil.appendDecoded(byteArrayOf(), 196, builder, sizeStr)
        val text = LogUtil.appendDecodedAndBuild(byteArrayOf(), 118, builder)
        scenes.menuItem().setSummary(StringDecoder.decode(byteArrayOf(), 56))
        val target = scenes.menuItem()
        val keys = arrayOf<String?>(sizeStr)
        val highlight = Color.parseColor(StringDecoder.decode(byteArrayOf(), 115))
        val spannable = SpannableString(text)
        // 在文案中给空间大小着色
        if (highlight != 0) {
            for (key in keys) {
                if (key != null) {
                    // Only the first occurrence is coloured. If sizeStr is absent, the loop stops
                    // and the subtitle is set with no span.
                    val start = text.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    LogUtil.applyColorSpan(highlight, spannable, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        target.setSubtitle(spannable)
    }
}
