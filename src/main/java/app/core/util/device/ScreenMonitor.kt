package app.core.util.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.model.ServiceHost

/** Tells its listeners when the screen turns on or off. */
class ScreenMonitor private constructor() {

    interface ScreenListener {
        fun onScreenChanged(screenOn: Boolean)
    }

    private val listeners = ArrayList<ScreenListener>()
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val screenOn = when (intent.action) {
                Intent.ACTION_SCREEN_ON -> true
                Intent.ACTION_SCREEN_OFF -> false
                else -> return
            }
            synchronized(this@ScreenMonitor) { listeners.toList() }.forEach { it.onScreenChanged(screenOn) }
        }
    }

    @Synchronized
    fun attachListener(listener: ScreenListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        if (!registered) {
            val context = ServiceHost.instance.context?.applicationContext ?: return
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            context.registerReceiver(receiver, filter)
            registered = true
        }
    }

    companion object {
        @JvmStatic
        val instance: ScreenMonitor by lazy { ScreenMonitor() }
    }
}
