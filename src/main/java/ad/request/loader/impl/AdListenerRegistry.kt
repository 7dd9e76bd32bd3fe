package ad.request.loader.impl

import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners that get every ad status result after the request's own callback.
 */
class AdListenerRegistry private constructor() {

    @JvmField
    val listeners: MutableList<DialogCallback<AdStatusResult<AdRequest>>> = CopyOnWriteArrayList()

    companion object COMPANION {
        private val shared by lazy { AdListenerRegistry() }

        fun getInstance(): AdListenerRegistry = shared
    }
}
