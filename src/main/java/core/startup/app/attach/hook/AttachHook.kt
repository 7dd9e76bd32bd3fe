package core.startup.app.attach.hook

import android.app.Application
import android.content.Context

/** Keeps the base context the Application was attached to. */
object AttachHook {

    var baseContext: Context? = null
        private set

    @JvmStatic
    fun onAttach(application: Application, base: Context) {
        baseContext = base
    }
}
