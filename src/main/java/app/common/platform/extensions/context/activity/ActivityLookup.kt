package app.common.platform.extensions.context.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object ActivityLookup {
    /** The activity a (possibly wrapped) context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: Context?): FragmentActivity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }
}
