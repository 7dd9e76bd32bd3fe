package kits.base.log

import java.io.FileFilter

/** Picks the log files (xlog) out of a folder. */
object LogFileFilters {

    @JvmField
    val LOG_DIR_FILTER = FileFilter { it.isFile && it.name.endsWith(".xlog") }
}
