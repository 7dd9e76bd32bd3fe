package ad.event.log

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.api.Host

/** The host's parent and activity, read as properties. */
val Host.parent: ViewGroup? get() = getParent()
val Host.activity: Activity? get() = getActivity()
