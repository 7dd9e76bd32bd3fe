/*
 * Static factory that wraps a ViewGroup in a new ViewGroupHost on each call.
 */
package app.ui.host

import android.view.ViewGroup

object HostWrapper {

    @JvmStatic
    fun wrap(
            viewGroup: ViewGroup
    ): ViewGroupHost = ViewGroupHost(viewGroup)

}
