/*
 * Handles an ad status: ordinal 3 hides the popup binding's container, and ordinals 6 and 7 resume
 * the waiting coroutine with true.
 */
package app.delay

import android.view.View
import app.media.model.DialogCallback
import com.tz.scenes.databinding.FragmentPopupScenesBinding as ScenesAdBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdStatusHideConsumer<T>(
    val host: AdStatusHideHost,
    val continuation: Continuation<Boolean?>,
) : DialogCallback<Any?> {

    override fun accept(t: Any?) {
        val status = t as AdStatus?
        if (status != null) {
            // A null status and ordinal 3 never resume the coroutine, so it stays suspended until
            // 6 or 7 arrives.
            when (status.ordinal) {
                3 -> {
                    val container = (host.outer.binding as ScenesAdBinding).container
                    container.visibility = View.GONE
                }

                6, 7 -> continuation.resumeWith(Result.success(true))

                else -> Unit
            }
        }
    }
}
