package app.core.util.device

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.model.ServiceHost

/** Tells its listeners when the lock screen shows and goes. */
class KeyguardMonitor private constructor() {

    interface KeyguardListener {
        fun onKeyguardChanged(isShow: Boolean)
    }

    @JvmField
    var listeners: ArrayList<KeyguardListener>? = null

    fun notifyListeners(isShow: Boolean) {
        val copy = synchronized(this) { listeners?.toList() } ?: return
        copy.forEach { it.onKeyguardChanged(isShow) }
    }

    /** Watches for the user unlocking while the screen is on. */
    object KeyguardHolder {
        private var registered: Context? = null

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_USER_PRESENT) {
                    instance.notifyListeners(false)
                }
            }
        }

        @Synchronized
        fun register() {
            val context = ServiceHost.instance.context ?: return
            if (registered == null) {
                context.registerReceiver(receiver, IntentFilter(Intent.ACTION_USER_PRESENT))
                registered = context
            }
            val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            instance.notifyListeners(keyguard?.isKeyguardLocked == true)
        }

        @Synchronized
        fun unregister() {
            try {
                registered?.unregisterReceiver(receiver)
            } catch (ignored: Exception) {
            }
            registered = null
        }
    }

    companion object {
        @JvmStatic
        val instance: KeyguardMonitor by lazy { KeyguardMonitor() }
    }
}
