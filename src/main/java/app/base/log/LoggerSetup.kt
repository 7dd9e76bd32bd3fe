package app.base.log

import android.app.Application

/** How the process logs: its tag and whether debug lines are written. Running it applies it. */
class LoggerSetup(val application: Application, val tag: String, val debug: Boolean) : Runnable {
    override fun run() {
        LogFactory.setup = this
        LogFactory.tag = tag
    }
}
