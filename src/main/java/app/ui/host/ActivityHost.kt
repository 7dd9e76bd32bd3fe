/*
 * Adapts an Activity to Host: its parent is the Activity's content view when that is a ViewGroup,
 * its token is stored and compared with equals, and close does nothing.
 */
package app.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.api.Host

/**
 * Host backed by an Activity's content view.
 */
class ActivityHost(@JvmField val activity: Activity) : Host {

    @JvmField
    var token: Any? = null

    override fun getParent(): ViewGroup? {
        val contentView: View? = activity.findViewById(android.R.id.content)
        // Returns null when the content view is missing or is not a ViewGroup.
        return if (contentView is ViewGroup) contentView else null
    }

    override fun matchesToken(token: Any): Boolean =
        this.token == token

    override fun setToken(token: Any) {
        this.token = token
    }

    override fun close() {}

    override fun getActivity(): Activity? =
        activity
}
