/*
 * When the guide's visibility callback fires, stops any animator held in one shared reference and
 * cancels any job held in the other.
 */
package app.guide.overlay

import app.media.model.DialogCallback
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GuideAnimObserver<T>(
    val animatorRef: Ref.ObjectRef<*>,
    val dialogRef: Ref.ObjectRef<*>,
) : DialogCallback<Any?> {
    override fun accept(arg1: Any?) {
        val v = arg1 as Boolean
        (animatorRef.element as BaseAnimator?)?.stop()
        (dialogRef.element as Job?)?.cancel()
    }

}
