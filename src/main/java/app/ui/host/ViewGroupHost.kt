/*
 * Adapts a bare ViewGroup to Host: the group itself is the parent, the token is kept and compared
 * with equals, and no Activity is reported.
 */
package app.ui.host

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.api.Host
import support.strings.StringDecoder

class ViewGroupHost(
    @JvmField val viewGroup: ViewGroup
) : Host {

    @JvmField
    var token: Any? = null

    override fun getParent(): ViewGroup? =
        viewGroup

    override fun matchesToken(
        token: Any
    ): Boolean =
        this.token == token

    override fun setToken(
        token: Any
    ) {
        this.token = token
    }

    override fun close() {

        // Closing removes every child of the group, not only views this host added.
        viewGroup.removeAllViews()
    }

    override fun getActivity(): Activity? =
        null

    companion object {
        init {
            // Decodes the class's encoded string when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 145)
        }
    }
}
