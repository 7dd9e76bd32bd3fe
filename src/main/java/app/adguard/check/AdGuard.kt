package app.adguard.check

import com.tz.gg.pipe.AdsException

/** Keeps scene pages apart: none is made within [MIN_GAP_MS] of the last one. */
class AdGuard private constructor() {

    @Volatile
    private var lastShown = 0L

    fun markShown() {
        lastShown = System.currentTimeMillis()
    }

    fun checkFrequency() {
        if (System.currentTimeMillis() - lastShown < MIN_GAP_MS) {
            throw AdsException(1022, "")
        }
    }

    companion object {
        // the gap the TA trigger's debounce keeps too
        const val MIN_GAP_MS = 5000L

        private val guard by lazy { AdGuard() }

        @JvmStatic
        fun getInstance(): AdGuard = guard
    }
}
