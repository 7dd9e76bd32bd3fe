package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts activities from any context, in a new task where needed. */
object ActivityStarter {

    /** Starts [intent]; false when no context or the start fails. */
    fun tryStart(context: Context?, intent: Intent, newTask: Boolean): Boolean {
        if (context == null) return false
        if (newTask || context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun start(context: Context?, activity: Class<*>, newTask: Boolean): Boolean {
        if (context == null) return false
        return tryStart(context, Intent(context, activity), newTask)
    }
}
