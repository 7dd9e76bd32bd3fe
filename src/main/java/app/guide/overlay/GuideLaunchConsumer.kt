/*
 * When called, starts a jitter animation on the guided view, bound to the activity lifecycle. It
 * stores the animator in the shared reference so the paired stop consumer can end it, then
 * dispatches an event.
 */
package app.guide.overlay

import app.bootstrap.EventDispatcher
import app.media.model.DialogCallback
import app.common.text.LookupStrings
import app.ui.anim.JitterAnimHelper
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideLaunchConsumer<T>(
    private val owner: GuideBuilderLambda,
    private val bindingRef: Ref.ObjectRef<BaseAnimator?>
) : DialogCallback<Boolean> {
    override fun accept(t: Boolean) {
        bindingRef.element = JitterAnimHelper.createJitterAnimator(
            owner.outer.view,
            owner.outer.activity.getLifecycle()
        )
        EventDispatcher.dispatch(LookupStrings.decode(byteArrayOf(), 42))
    }
}
