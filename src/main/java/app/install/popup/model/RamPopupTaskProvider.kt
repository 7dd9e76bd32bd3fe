/*
 * Builds a popup scene of three conditions, kept in the order they are added, plus a menu entry
 * and an icon for it. Each condition suspends for 700 ms and then reports true. The first
 * condition also logs the current memory usage from ProcessCleaner before it waits.
 */
package app.install.popup.model

import android.ngctsxjt.jbfctseasy.R
import app.crashreport.ProcessCleaner
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.delay

class RamPopupTaskProvider : PopupSceneHandler() {

    override fun getSceneInfo(): PopupSceneConfig {
        val conditionList = ArrayList<PopupCondition>()

        conditionList.add(PopupCondition(StringDecoder.decode(byteArrayOf(), 78)) {
            val memoryUsage = ProcessCleaner.getMemoryUsage()
            getLogger().log(StringDecoder.decode(byteArrayOf(), 210) + memoryUsage + StringDecoder.decode(byteArrayOf(), 137))
            // delay suspends, so this lambda must run inside a coroutine; if the three conditions
            // run one after another, they take about 2.1 seconds in all.
            delay(700L)
            // The result is always true, whatever memoryUsage is.
            true
        })
        conditionList.add(PopupCondition(ByteStringDecoder.decode(byteArrayOf(), 210)) {
            delay(700L)
            true
        })
        conditionList.add(PopupCondition(ByteStringDecoder.decode(byteArrayOf(), 71)) {
            delay(700L)
            true
        })

        return PopupSceneConfig(StringDecoder.decode(byteArrayOf(), 98), "", conditionList)
    }

    override fun getIconResId(): Int {
        return R.drawable.l85
    }

    override fun createConfig(): MenuItem {
        val config = MenuItem(1, ByteStringDecoder.decode(byteArrayOf(), 41),
                StringDecoder.decode(byteArrayOf(), 204),
                "", ByteStringDecoder.decode(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 20), ByteStringDecoder.decode(byteArrayOf(), 128),
                StringDecoder.decode(byteArrayOf(), 176),
                "")
        // This is set after construction, so it replaces any index the constructor assigned.
        config.selectedIndex = 5
        return config
    }
}
