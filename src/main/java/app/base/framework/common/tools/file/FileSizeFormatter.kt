package app.base.framework.common.tools.file

import java.util.Locale

/** Formats a size in bytes for display (B, KB, MB, GB). */
object FileSizeFormatter {

    @JvmStatic
    fun format(size: Long): String {
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        for (unit in arrayOf("KB", "MB")) {
            if (value < 1024) return String.format(Locale.US, "%.1f%s", value, unit)
            value /= 1024.0
        }
        return String.format(Locale.US, "%.1f%s", value, "GB")
    }
}
