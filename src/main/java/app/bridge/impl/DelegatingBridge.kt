/*
 * Forwards every RouterApi call to an implementation resolved through Navigator, and answers with
 * fixed defaults when none is found. The delegate is looked up again on every call, so nothing is
 * cached and the object keeps no state of its own. Intent starts fall back to plain
 * Context.startActivity.
 */
package app.bridge.impl

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import app.navigation.Navigator
import app.common.text.LookupStrings

/**
 * Facade providing a global entry point for IoC delegation.
 */
object DelegatingBridge : RouterApi {

    override fun getName(): String {
        val delegate = delegate()
        return delegate?.getName() ?: ""
    }

    override fun getVersion(): String {
        val delegate = delegate()
        return delegate?.getVersion() ?: ""
    }

    /**
     * Without a delegate, the shared no-op Policy.DEFAULT is returned.
     */
    override fun module(): Policy {
        return delegate()?.module() ?: Policy.DEFAULT
    }

    override fun onInit(context: Context) {
        delegate()?.onInit(context)
    }

    override fun release() {
        delegate()?.release()
    }

    /**
     * Readiness reports false whenever no delegate is resolved.
     */
    override fun isReady(): Boolean {
        val delegate = delegate()
        return delegate?.let { it.isReady() } ?: false
    }

    override fun isActivityReady(activity: Activity): Boolean {
        val delegate = delegate()
        return delegate?.let { it.isActivityReady(activity) } ?: false
    }

    override fun addCallback(session: Session) {
        delegate()?.addCallback(session)
    }

    override fun onStart() {
        delegate()?.onStart()
    }

    override fun onStop() {
        delegate()?.onStop()
    }

    override fun setCallback(session: Session) {
        delegate()?.setCallback(session)
    }

    override fun startIntent(context: Context, intent: Intent) {
        val delegate = delegate()
        if (delegate != null) {
            delegate.startIntent(context, intent)
        } else {
            // Assigning flags replaces any flags the caller set; a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK or Android refuses to start the activity.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun startActivity(context: Context, intent: Intent) {
        val delegate = delegate()
        if (delegate != null) {
            delegate.startActivity(context, intent)
        } else {
            // This is the same fallback as in startIntent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /** Opens the system's live wallpaper list, through the delegate when there is one. */
    fun openSettings(context: Context) {
        startIntent(context, Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
    }

    /**
     * Looks up the delegate by a decoded key on each call; a non-null result that is not a
     * RouterApi makes the cast throw ClassCastException.
     */
    fun delegate(): RouterApi? {
        return Navigator.resolve(LookupStrings.decode(byteArrayOf(), 55)) as RouterApi?
    }
}
