/*
 * Builds and shows a highlight guide over the host's view. It first dismisses any guide the owner
 * still holds, sets up a rounded, padded highlight with an image, and wires the visibility and
 * target-click callbacks. It then stores the new guide on the owner so that the next show or
 * release can dismiss it.
 */
package app.guide.overlay

import android.ngctsxjt.jbfctseasy.R
import app.cache.store.callback.DialogCloseHandler as GuideVisibilityCallback
import app.cache.store.callback.ViewClickListener
import app.base.di.AppComponentHolder
import app.hotspot.item.ImageItem
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GuideShowLambda2 (val host:ShowAnimatorLambda) : Function0<Unit> {
    override fun invoke() {
        // Both visibility callbacks get these same null-initialised cells, so GuideAnimObserver
        // stops and cancels whatever they hold at that moment.
        val animRef = Ref.ObjectRef<BaseAnimator?>()
        animRef.element = null
        val dialogRef = Ref.ObjectRef<Job?>()
        dialogRef.element = null
        host.owner.guide?.dismiss()
        val guide = Guide.Builder().apply {
            setTargetView(host.view)
            setHighlightStyle(0)
            // 8dp converted to pixels
            setHighlightCorner(
                (8 * AppComponentHolder.baseAppComponent.getApplication().resources.displayMetrics.density + 0.5f)
                    .toInt()
            )
            // Uses the same rounded 8dp value as the corner: a density of 2.75 gives
            // 8*2.75+0.5=22.5, which truncates to 22px.
            setHighlightPadding(
                (8 * AppComponentHolder.baseAppComponent.getApplication().resources.displayMetrics.density + 0.5f)
                    .toInt()
            )
            // With auto-dismiss off, the guide stays up until dismiss is called.
            config.autoDismiss = false
            setOutsideTouchable(true)
            setOnVisibilityChangedListener(
                GuideVisibilityCallback(
                    ScaleSubscriber<Boolean>(
                        this@GuideShowLambda2,
                        animRef,
                        dialogRef
                    ),
                    GuideAnimObserver<Boolean>(animRef, dialogRef)
                )
            )
            setOnTargetClickListener(ViewClickListener(GuideCopyClickListener(this@GuideShowLambda2)))
            addComponent(ImageItem(R.drawable.sd1))
        }.build(host.activity)
        guide.show(host.activity)
        host.owner.guide = guide
    }
}
