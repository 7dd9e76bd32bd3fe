/*
 * Builds a popup scene of three suspending steps that run in order and pause 700 ms each. Only the
 * first step does real work: it kills background apps and writes a summary string into the object
 * returned by getConfig(). createConfig supplies the scene's MenuItem with fixed decoded texts and
 * a preset selectedIndex. getIconResId gives the drawable shown for the scene.
 */
package app.install.popup.model

import app.crashreport.ProcessCleaner
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import support.strings.StringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import kotlinx.coroutines.delay
import app.util.text.TextDecoder

// 卡顿场景：3步顺序执行，每步延时 700ms
class CatonPopupTaskData(
) : PopupSceneHandler()
{
    override fun getSceneInfo(): PopupSceneConfig =
            PopupSceneConfig(
            TextDecoder.decode(byteArrayOf(), 187),
            "",
            arrayListOf(
                PopupCondition(TextDecoder.decode(byteArrayOf(), 185)) {
                    // The count from killBackgroundApps is formatted into builder first, so the
                    // summary reads as decoded text, the count, decoded text, a random number and
                    // decoded text.
                    val kill = ProcessCleaner.killBackgroundApps()
                    val builder = StringBuilder()
                    LogUtil.appendDecodedInt(byteArrayOf(), 230, builder, kill)
                    // (15..25).random() draws from the inclusive range, so the number changes on
                    // each run, for example 19, and has no link to kill.
                    getConfig().summary = (builder.append(TextDecoder.decode(byteArrayOf(), 162)).append((15..25).random()).append(StringDecoder.decode(byteArrayOf(), 0)).toString())
                    delay(700)
                    true
                },
                PopupCondition(TextDecoder.decode(byteArrayOf(), 218)) {
                    delay(700)
                    true
                },
                PopupCondition(TextDecoder.decode(byteArrayOf(), 111)) {
                    delay(700)
                    true
                }
            )
        )

    override fun createConfig() = MenuItem(
        1,
        StringDecoder.decode(byteArrayOf(), 187),
        StringDecoder.decode(byteArrayOf(), 211),
        "",
        TextDecoder.decode(byteArrayOf(), 106),
        StringDecoder.decode(byteArrayOf(), 49),
        TextDecoder.decode(byteArrayOf(), 96),
        TextDecoder.decode(byteArrayOf(), 89),
        ""
    ).apply {
        // Set in apply after the constructor call, so it replaces any index the constructor chose.
        selectedIndex = 2
    }

    override fun getIconResId(): Int =
            android.ngctsxjt.jbfctseasy.R.drawable.ue5
}
