/*
 * Drives a popup scene that loads Playlist items through a lazily built cache loader and sums
 * their createdAt values into totalBytes. The popup shows only when that sum is over 20 MiB.
 * checkCondition must run first: it refills tasks and totalBytes, then rebuilds the two styled
 * texts on the config. The first PopupCondition action deletes each loaded item from the cache and
 * lowers the total, while the other two only wait. buildSummary and buildDetail use one pattern:
 * they format the size, put it into a decoded template, and color and bold it.
 */
package app.install.popup.model

import android.graphics.Color
import android.ngctsxjt.jbfctseasy.R
import android.text.SpannableString
import app.media.model.Playlist
import app.cache.task.CacheTask as TaskCache
import app.cache.task.loader.PackageCacheLoader as TaskLoader
import app.common.storage.util.format.size.SizeFormatter
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import app.strings.cipher.StringCipher
import app.util.text.span.SpanHelper
import support.strings.StringDecoder
import kotlinx.coroutines.delay

class WechatCleanPopupScene : PopupSceneHandler() {

    /**
     * 任务缓存，首次访问时创建
     */
    val taskCache: Lazy<TaskCache> = lazy {
        TaskLoader(
            StringDecoder.decode(byteArrayOf(), 75),
            StringCipher.decode(byteArrayOf(), 255)
        )
    }

    /**
     * Items reported by the last load; it is cleared at the start of each checkCondition, so
     * repeated checks do not add duplicates.
     */
    val tasks = mutableListOf<Playlist>()

    /**
     * Sum of createdAt over tasks; reset to 0 before each load and reduced per item when the first
     * condition action deletes it.
     */
    var totalBytes: Long = 0

    override fun shouldShow(context: Any?): Boolean {
        // 阈值为 20 * 1024 * 1024 字节
        val thresholdBytes = 20L * 1024 * 1024
        // The comparison is strict, so a total of exactly 20971520 bytes does not show the popup.
        return totalBytes > thresholdBytes
    }

    override fun getIconResId(): Int {
        return R.drawable.g73
    }

    fun buildSummary(): CharSequence {
        // Number and unit are joined with no separator, and this exact string is searched for
        // later in the built text.
        val size = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 114, builder, size)
        val text = SpanHelper.buildDecoded(byteArrayOf(), 45, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 231))
        val parts = arrayOf(size)
        val spannableString = SpannableString(text)
        // A parsed color of 0 skips all styling, and the plain text is returned.
        if (color != 0) {
            parts.forEach { part ->
                part?.let {
                    // Only the first occurrence is styled; if the template lacks the size string,
                    // indexOf returns -1 and the part is skipped.
                    val start = text.indexOf(it)
                    if (start < 0) return@let
                    val end = start + it.length
                    SpanHelper.setColorSpan(color, spannableString, start, end, 33)
                    SpanHelper.setStyleSpan(1, spannableString, start, end, 33)
                }
            }
        }
        return spannableString
    }

    /**
     * Same steps as buildSummary with a different template and color, so the same zero-color and
     * not-found cases apply.
     */
    fun buildDetail(): CharSequence {
        val size = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 187, builder, size)
        val text = SpanHelper.buildDecoded(byteArrayOf(), 85, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 72))
        val parts = arrayOf(size)
        val spannableString = SpannableString(text)
        if (color != 0) {
            parts.forEach { part ->
                part?.let {
                    val start = text.indexOf(it)
                    if (start < 0) return@let
                    val end = start + it.length
                    SpanHelper.setColorSpan(color, spannableString, start, end, 33)
                    SpanHelper.setStyleSpan(1, spannableString, start, end, 33)
                }
            }
        }
        return spannableString
    }

    override fun createConfig(): MenuItem =
        MenuItem(
            1,
            StringDecoder.decode(byteArrayOf(), 3),
            StringCipher.decode(byteArrayOf(), 183),
            "",
            StringCipher.decode(byteArrayOf(), 119),
            buildSummary(),
            StringCipher.decode(byteArrayOf(), 215),
            StringCipher.decode(byteArrayOf(), 95),
            buildDetail(),
        ).apply {
            selectedIndex = 11
            label = ""
        }

    override fun getSceneInfo() = PopupSceneConfig(
        sceneId = StringDecoder.decode(byteArrayOf(), 202),
        sceneName = "",
        conditions = arrayListOf(
            PopupCondition(StringCipher.decode(byteArrayOf(), 224)) {
                // For example, items of 15 MiB and 10 MiB take a 25 MiB total down to 0.
                tasks.forEach { task ->
                    taskCache.value.deleteItems(task)
                    totalBytes -= task.createdAt
                }
                // Each action waits 700 ms and then always reports success.
                delay(700)
                true
            }, PopupCondition(StringDecoder.decode(byteArrayOf(), 213)) {
                delay(700)
                true
            }, PopupCondition(StringDecoder.decode(byteArrayOf(), 254)) {
                delay(700)
                true
            }
        )
    )

    /**
     * Any exception while loading gives false; items added before the failure stay in tasks and
     * totalBytes.
     */
    override suspend fun checkCondition(context: Any?): Boolean {
        return try {
            tasks.clear()
            totalBytes = 0
            taskCache.value.load {
                // A null item throws NullPointerException here, which the catch below turns into
                // false if it reaches this method.
                tasks.add(it!!)
                totalBytes += it.createdAt
            }

            // 更新 config 的 detail 和 subtitle
            getConfig().detail = buildSummary()
            getConfig().subtitle = buildDetail()
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * Runs once when the companion is initialized; the decoded result is discarded.
         */
        init {
            StringCipher.decode(byteArrayOf(), 50)
        }
    }
}
