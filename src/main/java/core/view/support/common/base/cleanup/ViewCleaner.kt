package core.view.support.common.base.cleanup

import android.view.ViewGroup
import android.webkit.WebView

/**
 * Releases the web views under a view group before its views are removed.
 */
object ViewCleaner {

    @JvmStatic
    fun clear(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is WebView) child.destroy()
            else if (child is ViewGroup) clear(child)
        }
    }
}
