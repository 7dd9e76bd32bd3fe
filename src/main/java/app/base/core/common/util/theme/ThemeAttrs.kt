package app.base.core.common.util.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The resource id that [attr] points at in the theme of [context]; 0 when the theme has none. */
fun resolveAttrResource(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}
