package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {
    /** Waits up to 3 seconds for the view to be laid out, then runs the callback. */
    @JvmStatic
    fun showGuide(scope: CoroutineScope, view: View, callback: () -> Unit) {
        scope.launch {
            var success = false
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < 3000) {
                if (view.width > 0 || view.height > 0) {
                    success = true
                    break
                }
                delay(50)
            }
            if (success) callback()
        }
    }
}
