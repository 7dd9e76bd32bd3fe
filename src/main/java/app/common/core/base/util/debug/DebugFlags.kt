package app.common.core.base.util.debug

import android.view.View
import app.bootstrap.AppBootstrap

/** Debug-run helpers: whether a log level is on, and showing a view. */
object DebugFlags {

    /** Every level is on in a debug run, none otherwise. */
    @JvmStatic
    fun isEnabled(level: Int): Boolean = AppBootstrap.debug && level > 0

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
