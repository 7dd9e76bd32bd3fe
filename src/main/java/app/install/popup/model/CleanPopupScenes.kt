/*
 * Shows a cache-cleaning popup once the collected items' total size exceeds 20 MiB. checkCondition
 * clears the item list and total, refills both from the cache loader, and rebuilds the detail and
 * subtitle texts from the new total. shouldShow and both text builders read totalSize, so they
 * reflect the last checkCondition run. In the scene from getSceneInfo, the first step deletes
 * every collected item and subtracts its size, and the next two steps only pause.
 */
package app.install.popup.model

import android.cleaner.app.R
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.common.storage.util.format.size.SizeFormatter
import app.cache.task.CacheTask as CacheTaskManager
import app.cache.task.loader.PackageCacheLoader as CacheTaskLoader
import app.support.text.codec.impl.StringCodec
import app.util.text.span.SpanHelper as TextHelper
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.media.model.Playlist
import app.popup.manager.PopupSceneHandler
import support.strings.StringDecoder
import kotlinx.coroutines.delay

class CleanPopupScenes : PopupSceneHandler() {
    companion object {
        // Decoded once when the class is loaded; the result is not kept
        init {
            StringCodec.decode(byteArrayOf(), 112)
        }
    }

    /**
     * The loader is built only when value is first read, either in checkCondition or in the first
     * scene step, and the same instance is reused after that.
     */
    private val cleanerLazy = lazy<CacheTaskManager> {
        CacheTaskLoader(StringCodec.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 80))
    }

    /**
     * The sum of createdAt over taskItems, which shouldShow compares with a byte count.
     */
    private var totalSize: Long = 0
    private val taskItems = mutableListOf<Playlist>()

    private fun buildSizeText(): CharSequence {
        val formatter = SizeFormatter
        val numStr = "${formatter.formatValue(totalSize)}${formatter.formatUnit(totalSize)}"
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 97, builder, numStr)
        val content = TextHelper.buildDecoded(byteArrayOf(), 225, builder)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 71))
        // Only the formatted size is a key, so the colour and bold cover just that part of
        // content.
        val keys = arrayOf<String?>(numStr)
        val text = SpannableString(content)
        // Colours and bolds each key; stops at the first key that is not found
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return text
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at either edge.
                    TextHelper.setColorSpan(color, text, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, text, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return text
    }

    /**
     * Builds text the same way as buildSizeText, but with its own template and colour source; it
     * fills the subtitle instead of the detail.
     */
    private fun buildSubtitleText(): CharSequence {
        val formatter = SizeFormatter
        val numStr = "${formatter.formatValue(totalSize)}${formatter.formatUnit(totalSize)}"
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 52, builder, numStr)
        val content = TextHelper.buildDecoded(byteArrayOf(), 50, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 184))
        val keys = arrayOf<String?>(numStr)
        val text = SpannableString(content)
        // Colours and bolds each key; stops at the first key that is not found
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return text
                    }
                    TextHelper.setColorSpan(color, text, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, text, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return text
    }

    override fun getSceneInfo(): PopupSceneConfig
        {
            val steps = mutableListOf<PopupCondition>()

            steps.add(
                PopupCondition(
                    name = StringDecoder.decode(byteArrayOf(), 167),
                    check = {
                        taskItems.forEach {
                            cleanerLazy.value.deleteItems(it)
                            // Subtracting each deleted item brings the total back down, e.g. items
                            // of 5 MB and 20 MB take totalSize from 25 MB to 0.
                            totalSize -= it.createdAt
                        }
                        delay(700)
                        true
                    }
                )
            )

            // This step and the next only wait 700 ms and pass, so with the first step the scene
            // takes at least 2.1 s.
            steps.add(
                PopupCondition(
                    name = StringCodec.decode(byteArrayOf(), 147),
                    check = {
                        delay(700)
                        true
                    }
                )
            )

            steps.add(
                PopupCondition(
                    name = StringCodec.decode(byteArrayOf(), 197),
                    check = {
                        delay(700)
                        true
                    }
                )
            )

            return PopupSceneConfig(
                sceneId = StringDecoder.decode(byteArrayOf(), 228),
                sceneName = "" ,
                conditions = steps
            )
        }

    override fun getIconResId(): Int
        = R.drawable.kyf

    override fun createConfig(): MenuItem {
        return MenuItem(
            1,
            StringCodec.decode(byteArrayOf(), 92),
            StringCodec.decode(byteArrayOf(), 190),
            "",
            StringDecoder.decode(byteArrayOf(), 96),
            buildSizeText(),
            StringDecoder.decode(byteArrayOf(), 74),
            StringDecoder.decode(byteArrayOf(), 56),
            buildSubtitleText()
        ).apply {
            // Fixed values set on the MenuItem once its constructor has run.
            selectedIndex = 19
            label = ""
        }
    }

    override fun shouldShow(data: Any?): Boolean {
        // The threshold is 20 × 1024 × 1024 = 20,971,520; the comparison is strict, so a total of
        // exactly that size does not show the popup.
        return totalSize > 20 * 1024 * 1024
    }

    override suspend fun checkCondition(data: Any?): Boolean {
        return try {
            // Both the list and the total are reset first, so repeated checks do not double-count
            // items.
            taskItems.clear()
            totalSize = 0L
            // The !! throws on a null item; the catch below then returns false, and the items
            // collected up to that point stay in the list.
            cleanerLazy.value.load { item: Playlist? -> item!!
                taskItems.add(item)
                totalSize += item.createdAt
            }

            // Both texts are rebuilt from totalSize as it stands once load returns.
            getConfig().detail = buildSizeText() 
            getConfig().subtitle = buildSubtitleText()

            true
        } catch (e: Exception) {
            false
        }
    }
}
