package app.install.popup.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.data.model.MenuItem
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler

class AppInstallPopupScenes2 : PopupSceneHandler() {

    override fun createConfig(): MenuItem {
        return MenuItem(
            id = 9,
            title = support.strings.StringDecoder.decode(byteArrayOf(), 171),
            subtitle = "",
            body = "",
            extra = support.strings.StringDecoder.decode(byteArrayOf(), 120),
            extra2 = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 176),
            detail = o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 35),
            "",
            "",
            expanded = false
        ).apply {
            selectedIndex = 25
        }
    }
    override suspend fun checkCondition(data: Any?): Boolean {
        val data = data as? String
        val count = data?.toIntOrNull() ?: 4

        val s100 = oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(byteArrayOf(), 97, StringBuilder().append(count - 1))
        val config = getConfig()

        val text = "${support.strings.StringDecoder.decode(byteArrayOf(), 65)}${s100}${""}"
        val keywordColor = Color.parseColor(support.strings.StringDecoder.decode(byteArrayOf(), 144))
        val keywords = arrayOf<String?>("${s100}")

        // 创建SpannableString实例，用于后续添加样式
        val spannableString = SpannableString(text)

        // Colour and bold the first match of each keyword; stop at the first keyword not found
        if (keywordColor != 0) {
            for (keyword in keywords) {
                if (keyword != null) {
                    val matchIndex = text.indexOf(keyword)
                    if (matchIndex < 0) break

                    val endIndex = matchIndex + keyword.length
                    spannableString.setSpan(
                        ForegroundColorSpan(keywordColor),
                        matchIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        matchIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        config.detail = spannableString

        return true
    }
    override fun getSceneInfo(): PopupSceneConfig? {
        return null
    }
    override fun getIconResId(): Int {
        return android.ngctsxjt.jbfctseasy.R.drawable.aic
    }
}
