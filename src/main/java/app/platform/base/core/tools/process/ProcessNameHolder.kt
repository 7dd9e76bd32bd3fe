/*
 * Returns the current process's name, worked out once on first use and then cached.
 */
package app.platform.base.core.tools.process

import android.app.Application
import android.os.Build
import java.io.File

/** The name of the process this code runs in. */
object ProcessNameHolder {

    private val name: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            // Before API 28, cmdline holds the NUL-padded name; a failed read yields "".
            runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrDefault("")
        }
    }

    @JvmStatic
    fun getProcessName(): String = name
}
