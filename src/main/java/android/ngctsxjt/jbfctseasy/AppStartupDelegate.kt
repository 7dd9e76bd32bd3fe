/*
 * Supplies this app's options and its intent handler to the AppStartupBase start chain.
 * ActivityIntentHandler launches an intent only after resolve finds at least one matching
 * activity. It returns 1 when it started one and 0 when none matched.
 */
package android.ngctsxjt.jbfctseasy

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.bridge.handler.IntentHandler
import app.bridge.impl.IntPair
import app.bridge.impl.RequestOptions
import app.lifecycle3.AppStartupBase
import app.startup4.LaunchActivity
import java.util.concurrent.Callable

/** The app's start chain ([AppStartupBase]) with this build's options. */
class AppStartupDelegate(application: Application) : AppStartupBase(application) {

    /**
     * verbose is true only when the installed app carries FLAG_DEBUGGABLE in its ApplicationInfo,
     * so installs without that flag get false.
     */
    override fun provideOptions(): RequestOptions = RequestOptions(
        enabled = true,
        position = IntPair(0, 0),
        classProvider = Callable<Class<*>> { LaunchActivity::class.java },
        verbose = (application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
    )

    override fun getHandler(): IntentHandler = ActivityIntentHandler
}

/** Opens an intent as an activity of this app. */
object ActivityIntentHandler : IntentHandler {

    override fun launch(context: Context, intent: Intent): Int {
        if (resolve(context, intent) == 0) return 0
        // An application or service context has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there; an Activity context joins its own task and gets no extra
        // flag.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return 1
    }

    /**
     * Counts the activities that match with MATCH_DEFAULT_ONLY, which keeps only those declaring
     * CATEGORY_DEFAULT, the ones an implicit startActivity can reach; 0 means launch must not be
     * tried.
     */
    override fun resolve(context: Context, intent: Intent): Int =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size
}
