package app.install.popup.model

import android.ngctsxjt.jbfctseasy.R
import app.util.text.codec.bytes.ByteStringDecoder
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import kotlinx.coroutines.delay
import support.strings.StringDecoder

class RechargePopupFactory : PopupSceneHandler() {

    override fun getSceneInfo(): PopupSceneConfig {
        val conditions = mutableListOf<PopupCondition>()

        // 每一步等待 700 毫秒后返回 true
        conditions.add(PopupCondition(
            StringDecoder.decode(byteArrayOf(), 100)
        ) {
            delay(700)
            true
        })

        conditions.add(PopupCondition(
            StringDecoder.decode(byteArrayOf(), 117)
        ) {
            val config = getConfig()
            config.summary = StringDecoder.decode(byteArrayOf(), 175)
            config.subtitle = StringDecoder.decode(byteArrayOf(), 204)
            delay(700)
            true
        })

        conditions.add(PopupCondition(
            StringDecoder.decode(byteArrayOf(), 132)
        ) {
            delay(700)
            true
        })

        return PopupSceneConfig(
            ByteStringDecoder.decode(byteArrayOf(), 69),
            "",
            conditions
        )
    }

    override fun createConfig(): MenuItem {
        return MenuItem(
            3,
            StringDecoder.decode(byteArrayOf(), 251),
            StringDecoder.decode(byteArrayOf(), 24),
            "",
            StringDecoder.decode(byteArrayOf(), 169),
            StringDecoder.decode(byteArrayOf(), 150),
            ByteStringDecoder.decode(byteArrayOf(), 81),
            ByteStringDecoder.decode(byteArrayOf(), 11),
            ""
        ).apply { selectedIndex = 13; label = "" }
    }

    override fun getIconResId(): Int {
        return R.drawable.ilu
    }
}
