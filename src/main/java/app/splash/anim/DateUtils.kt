/*
 * Date helpers: a check of whether a timestamp falls on a different day from now, and locale-aware
 * formatting of a Date.
 */
package app.splash.anim

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.common.text.LookupStrings
import support.strings.StringDecoder

object DateUtils {
    init {
        // Decoded once on initialization; the results are not kept
        StringDecoder.decode(byteArrayOf(), 121)
        LookupStrings.decode(byteArrayOf(), 237)
        LookupStrings.decode(byteArrayOf(), 92)
        LookupStrings.decode(byteArrayOf(), 40)
        LookupStrings.decode(byteArrayOf(), 245)
    }

    fun isDifferentDay(timestamp: Long?): Boolean {
        // A missing timestamp counts as the same day.
        if (timestamp == null) return false
        val fbCal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val currCal = Calendar.getInstance()
        // Only DAY_OF_YEAR is compared, not the year, so 5 January of two different years returns
        // false.
        return fbCal[Calendar.DAY_OF_YEAR] != currCal[Calendar.DAY_OF_YEAR]
    }

    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on each call, and an invalid pattern throws
        // IllegalArgumentException.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }
}
