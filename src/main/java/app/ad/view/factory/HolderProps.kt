package app.ad.view.factory

import ad.event.log.AdViewHolder
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The holder's context and activity, read as properties. */
val AdViewHolder.context: Context? get() = getContext()
val AdViewHolder.fragmentActivity: LifecycleOwner? get() = getFragmentActivity()
