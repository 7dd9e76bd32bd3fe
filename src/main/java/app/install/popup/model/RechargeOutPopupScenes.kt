package app.install.popup.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import app.lifecycle5.BatteryMonitor

class RechargeOutPopupScenes : PopupSceneHandler() {
    val durationText: String

    init {
        val monitor = BatteryMonitor.instance
        val current = BatteryMonitor.state.level
        // Remaining time: the full duration scaled by the current battery level
        val fullMillis =
            TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
        val min = Math.round(fullMillis.toDouble() * current / 100.0) / 1000 / 60
        val hour = min / 60
        val min2 = min - hour * 60
        this.durationText =
            if (hour > 0) "$hour${support.strings.StringDecoder.decode(byteArrayOf(), 9)}$min2${""}" else "$min2${""}"
    }

    override fun getSceneInfo(): PopupSceneConfig? {
        return PopupSceneConfig(
            title = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 136),
            desc = "",
            arrayListOf(
                PopupCondition(
                    content = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 147),
                    action = {
                        getConfig().subtitle = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 222)
                        delay(700)
                        true
                    }
                ),
                PopupCondition(
                    content = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 161),
                    action = {
                        delay(700)
                        true
                    }
                )
            )
        )
    }

    override fun createConfig(): MenuItem {
        val detail = "${o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 146)}${durationText}\u949f"
        val keywords = arrayOf<String?>("${durationText}\u949f")
        val keywordColor = Color.parseColor(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 13))
        // 创建 SpannableString 实例
        val spannable = SpannableString(detail)
        // Colour the first match of each keyword; stop at the first keyword not found
        if (keywordColor != 0) {
            for (front in keywords) {
                if (front != null) {
                    val index = detail.indexOf(front)
                    if (index < 0) break
                    // 设置自定义颜色
                    spannable.setSpan(
                        ForegroundColorSpan(keywordColor),
                        index,
                        index + front.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return MenuItem(
            id = 4,
            title = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 79),
            subtitle = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 64),
            body = "",
            extra = support.strings.StringDecoder.decode(byteArrayOf(), 72),
            extra2 = support.strings.StringDecoder.decode(byteArrayOf(), 219),
            detail = spannable,
            o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 217),
            ""
        ).apply {
            selectedIndex = 14
        }
    }

    override fun getIconResId(): Int {
        return android.ngctsxjt.jbfctseasy.R.drawable.tgb
    }
}
