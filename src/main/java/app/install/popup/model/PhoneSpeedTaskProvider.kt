package app.install.popup.model

import android.ngctsxjt.jbfctseasy.R
import support.strings.StringDecoder
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import app.common.text.LookupStrings
import app.codec.builder.helper.ByteDecoderHelper
import app.crashreport.ProcessCleaner
import kotlinx.coroutines.delay

/**
 * 手机加速场景 - 任务提供者
 */
class PhoneSpeedTaskProvider : PopupSceneHandler() {

    override fun getSceneInfo() = PopupSceneConfig(
        StringDecoder.decode(byteArrayOf(), 128),
        "",
        arrayListOf(
            PopupCondition(LookupStrings.decode(byteArrayOf(), 97)) {
                val clearedCount = ProcessCleaner.killBackgroundApps()
                // 摘要文案：编码前缀与数量先写入 builder，再追加后缀
                getConfig().summary = StringBuilder().also {
                    ByteDecoderHelper.appendDecoded(byteArrayOf(), 31, it, clearedCount)
                }.append(LookupStrings.decode(byteArrayOf(), 70)).toString()
                delay(700)
                true
            },
            PopupCondition(StringDecoder.decode(byteArrayOf(), 177)) {
                delay(700)
                true
            },
            PopupCondition(LookupStrings.decode(byteArrayOf(), 109)) {
                delay(700)
                true
            }
        )
    )

    override fun createConfig() = MenuItem(
        1,
        LookupStrings.decode(byteArrayOf(), 51),
        StringDecoder.decode(byteArrayOf(), 208),
        "",
        StringDecoder.decode(byteArrayOf(), 184),
        LookupStrings.decode(byteArrayOf(), 230),
        LookupStrings.decode(byteArrayOf(), 249),
        StringDecoder.decode(byteArrayOf(), 164),
        ""
    ).apply {
        selectedIndex = 7
    }

    override fun getIconResId() = R.drawable.ue5
}
