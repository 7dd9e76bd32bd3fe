package app.mirorio.route.finish

import android.app.Activity
import com.tz.gg.kits.kl.KHReceiver

/** Closes its activity when the receiver reports an event. */
class FinishListener(private val activity: Activity) : KHReceiver.Listener {
    override fun onEvent(action: String) {
        activity.finish()
    }
}
