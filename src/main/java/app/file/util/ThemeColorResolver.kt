package app.file.util

import android.content.Context
import android.util.TypedValue
import com.qq.e.R

object ThemeColorResolver {

    // The theme's primary colour resource, under the name the news list uses
    fun getThemeColorRes(context: Context): Int = resolveColorPrimary(context)

    fun resolveColorPrimary(context: Context): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        // Falls back to the app's own color when the theme gives no colorPrimary resource.
        return if (typedValue.resourceId != 0) {
            typedValue.resourceId
        } else {
            android.ngctsxjt.jbfctseasy.R.color.gci
        }
    }
}
