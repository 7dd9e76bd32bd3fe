package app.cpu.ads

import android.content.Context
import app.core.common.module.fragment.ProviderRegistry
import app.file.util.AppHolder
import app.media.model.DialogCallback
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import app.payload.parcel.ViewBundle

/** A news feed's rows whose items open their page in the app's web view. */
object NewsFeed {

    /**
     * The tracker of one news item: bound to its row ([ViewBundle]), a click on the row's
     * primary views opens [payload]'s page ([OpenDetailClickListener]) and reports to the
     * feed's provider, found by the row title.
     */
    class NewsItemBinder(@JvmField val payload: MediaPayload) : DialogCallback<Any?> {
        @JvmField
        var context: Context = AppHolder.instance.context
        private var title: String = ""

        @JvmField
        val callbacks: Lazy<SdkLifecycleCallbacks?> = lazy { ProviderRegistry.instance.getProvider(title) }

        override fun accept(t: Any?) {
            val bundle = t as ViewBundle
            title = bundle.title
            context = bundle.anchor.context
            val listener = OpenDetailClickListener(this)
            for (view in bundle.primaryViews) {
                view.setOnClickListener(listener)
            }
        }
    }
}
