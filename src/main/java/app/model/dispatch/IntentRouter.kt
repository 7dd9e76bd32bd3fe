package app.model.dispatch

import android.content.Context
import android.content.Intent
import app.launch.ActivityStarter

/** Hands an intent that came through the wallpaper bridge on to the activity it names. */
object IntentRouter {
    fun route(context: Context, intent: Intent, newTask: Boolean): Boolean =
        ActivityStarter.tryStart(context, intent, newTask)
}
