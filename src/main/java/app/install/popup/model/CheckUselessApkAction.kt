/*
 * Scans storage for app entries and keeps those that pass an enabled-or-age test. It stores them
 * in the popup scenes, sorted by ItemComparator. It then builds the menu item's detail text with
 * the resulting count highlighted in a decoded color. The filter runs before the tasks are set,
 * and the count is read back from scenes afterward.
 */
package app.install.popup.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.base.di.AppComponentHolder
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.log.LogFactory as LogUtil
import app.util.StorageScanner
import support.strings.StringDecoder
import app.util.text.span.SpanHelper as TextHelper

class CheckUselessApkAction(
    private val scenes: UselessApkPopupScenes
) {

    suspend fun checkUselessApk(): Boolean {
        // Keep the entries whose package is installed and enabled, or whose install time is more than 72 hours ago
        val apps = StorageScanner.scanStorage().filter {
            val packageManager = AppComponentHolder.getComponent().getContext().packageManager
            // Any lookup failure, such as a package that is not installed, counts as not enabled.
            val isEnabled = try {
                packageManager.getApplicationInfo(it.packageName, 0).enabled
            } catch ( e: Exception) {
                false
            }
            // Elapsed milliseconds since the install time, not since any recorded use.
            val lastUsed = (System.currentTimeMillis() - it.installTime)

            LogUtil.logError(
                ByteStringDecoder.decode(byteArrayOf(), 184),
                ByteStringDecoder.decode(byteArrayOf(), 161) + isEnabled + StringDecoder.decode(byteArrayOf(), 12) + lastUsed
            )
            // 72 hours is 259,200,000 ms, and an enabled app is kept at any age.
            isEnabled || lastUsed > 72 * 60 * 60 * 1000L
        }


        scenes.tasks.set(apps.sortedWith(ItemComparator()))
        // Zero when getTasks returns null.
        val count = scenes.getTasks()?.size?:0
        val countText = count.toString()
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 76, builder, countText)
        val content = TextHelper.toDecodedString(byteArrayOf(), 150, builder)
        val menuItem = scenes.menuItem
        val keys = arrayOf(countText)
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 102))
        val spannable = SpannableString(content)
        // A parsed color of 0 skips highlighting entirely.
        if (color != 0) {
            for (key in keys) {
                // Only the first occurrence of the count text is spanned, and if it is absent no
                // span is added.
                val start = content.indexOf(key)
                if (start < 0) {
                    break
                }
                TextHelper.setForegroundSpan(color, spannable, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        menuItem.setDetail(spannable)
        return true
    }
}
