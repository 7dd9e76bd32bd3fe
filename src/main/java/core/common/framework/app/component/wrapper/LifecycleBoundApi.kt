package core.common.framework.app.component.wrapper

import androidx.lifecycle.LifecycleOwner

/** The app's services as seen from one lifecycle owner. */
class LifecycleBoundApi(val lifecycleOwner: LifecycleOwner)
