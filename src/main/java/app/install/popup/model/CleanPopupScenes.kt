package app.install.popup.model

import android.cleaner.app.R
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.base.utils.format.file.size.SizeFormatter
import app.cache.task.CacheTaskManager
import app.cache.task.loader.CacheTaskLoader
import app.support.text.codec.impl.StringCodec
import app.core.text.helper.TextHelper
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

    private val cleanerLazy = lazy<CacheTaskManager> {
        CacheTaskLoader(StringCodec.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 80))
    }

    private var totalSize: Long = 0
    private val taskItems = mutableListOf<Playlist>()

    private fun buildSizeText(): CharSequence {
        val formatter = SizeFormatter
        val numStr = "${formatter.formatNumber(totalSize)}${formatter.formatUnit(totalSize)}"
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 97, builder, numStr)
        val content = TextHelper.appendDecodedAndBuild(byteArrayOf(), 225, builder)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 71))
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

    private fun buildSubtitleText(): CharSequence {
        val formatter = SizeFormatter
        val numStr = "${formatter.formatNumber(totalSize)}${formatter.formatUnit(totalSize)}"
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 52, builder, numStr)
        val content = TextHelper.appendDecodedAndBuild(byteArrayOf(), 50, builder)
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

    override val sceneInfo: PopupSceneConfig
        get() {
            val steps = mutableListOf<PopupCondition>()

            steps.add(
                PopupCondition(
                    description = StringDecoder.decode(byteArrayOf(), 167),
                    conditionLogic = {
                        taskItems.forEach {
                            cleanerLazy.value.delete(it)
                            totalSize -= it.createdAt
                        }
                        delay(700)
                        true
                    }
                )
            )

            steps.add(
                PopupCondition(
                    description = StringCodec.decode(byteArrayOf(), 147),
                    conditionLogic = {
                        delay(700)
                        true
                    }
                )
            )

            steps.add(
                PopupCondition(
                    description = StringCodec.decode(byteArrayOf(), 197),
                    conditionLogic = {
                        delay(700)
                        true
                    }
                )
            )

            return PopupSceneConfig(
                menuTitle = StringDecoder.decode(byteArrayOf(), 228),
                menuSubtitle = "" ,
                executionSteps = steps
            )
        }

    override val iconResId: Int
        get() = R.drawable.kyf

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
            selectedIndex = 19
            label = ""
        }
    }

    override fun shouldShow(data: Any?): Boolean {
        return totalSize > 20 * 1024 * 1024
    }

    override suspend fun checkCondition(data: Any?): Boolean {
        return try {
            taskItems.clear()
            totalSize = 0L
            cleanerLazy.value.load { item: Playlist ->
                taskItems.add(item)
                totalSize += item.createdAt
            }

            config.detail = buildSizeText() 
            config.subtitle = buildSubtitleText()

            true
        } catch (e: Exception) {
            false
        }
    }
}
