package app.platform

import android.os.Build

object StorageChecks {
    /** From Android 10 on, pictures go to the shared Pictures collection. */
    fun usePicturesDirectory(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
