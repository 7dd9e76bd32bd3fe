/*
 * Stops whatever animator the shared reference holds when called, and does nothing while the
 * reference is still null.
 */
package app.guide.overlay

import app.media.model.DialogCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorStopConsumer<T>(private val animatorRef: Ref.ObjectRef<BaseAnimator?>) : DialogCallback<Boolean> {
    override fun accept(t: Boolean) {
        animatorRef.element?.stop()
    }
}
