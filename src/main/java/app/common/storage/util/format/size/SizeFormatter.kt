package app.common.storage.util.format.size

import java.util.Locale

/** Splits a size in bytes into a number and its unit (B, KB, MB, GB) for display. */
object SizeFormatter {

    private val units = arrayOf("B", "KB", "MB", "GB")

    private fun level(size: Long): Int {
        var i = 0
        var v = size.toDouble()
        while (v >= 1024 && i < units.size - 1) { v /= 1024; i++ }
        return i
    }

    @JvmStatic
    fun formatValue(size: Long): String {
        val i = level(size)
        return if (i == 0) size.toString() else String.format(Locale.US, "%.1f", size / Math.pow(1024.0, i.toDouble()))
    }

    @JvmStatic
    fun formatUnit(size: Long): String = units[level(size)]
}
