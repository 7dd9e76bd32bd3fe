/*
 * When called, starts a jitter animation on the host's view and keeps it in the shared animator
 * reference. It then launches a coroutine in the controller's scope and keeps its job in jobRef.
 */
package app.guide.overlay

import androidx.lifecycle.viewModelScope as lifecycleScope
import app.media.model.DialogCallback
import app.ui.anim.JitterAnimHelper
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScaleSubscriber<T>(
    private val owner: GuideShowLambda2,
    private val bindingRef: Ref.ObjectRef<BaseAnimator?>,
    private val jobRef: Ref.ObjectRef<Job?>
) : DialogCallback<Boolean> {
    override fun accept(t: Boolean) {
        bindingRef.element =
            JitterAnimHelper.createJitterAnimator(owner.host.view, owner.host.activity.lifecycle)
        // Dismiss the guide after five seconds
        jobRef.element = owner.host.owner.lifecycleScope.launch {
            // After the delay, reads the controller's guide as it stands at that moment and
            // dismisses it, or does nothing if it is null.
            delay(5000)
            owner.host.owner.guide?.dismiss()
        }
    }
}
