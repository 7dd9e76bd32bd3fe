/*
 * Builds and shows a guide that highlights the outer lambda's view inside its activity, after
 * dismissing any guide the controller already holds. A shared animator reference links the two
 * visibility callbacks: the launch consumer fills it and the stop consumer stops what it holds.
 * The new guide is stored on the controller only after it is shown, so click and timeout code can
 * dismiss it later.
 */
package app.guide.overlay

import android.guidehost.easy.R
import app.base.di.AppComponentHolder
import app.cache.store.callback.DialogCloseHandler
import app.cache.store.callback.ViewClickPair
import app.hotspot.item.ClickableItem
import app.hotspot.item.ImageItem
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideBuilderLambda(
    val outer: GuideShowLambda
) : () -> Unit {
    override fun invoke() {
        // The launch and stop consumers share this reference. It stays null until the launch
        // consumer runs, so an early stop does nothing.
        val bindingRef: Ref.ObjectRef<BaseAnimator?> = Ref.ObjectRef()
        bindingRef.element = null
        outer.owner.guide?.dismiss()
        val activity = outer.activity
        val view = outer.view
        val trackListener = GuideTrackClickListener(this)
        val dismissListener = GuideDismissClickListener
        val clickListener = GuideClickListener(this)
        val launchConsumer = GuideLaunchConsumer<Boolean>(this, bindingRef)
        val stopConsumer = AnimatorStopConsumer<Boolean>(bindingRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(178)
        // 8dp converted to pixels
        val resources = AppComponentHolder.baseAppComponent.appContext().resources
        // With density 2.75, 8 × 2.75 + 0.5 = 22.5, which truncates to 22 px. Adding 0.5 before
        // truncating rounds to the nearest pixel.
        builder.setHighTargetCorner((resources.displayMetrics.density * 8.0f + 0.5f).toInt())
        val resources1 = AppComponentHolder.baseAppComponent.appContext().resources
        builder.setHighTargetPadding((resources1.displayMetrics.density * 8.0f + 0.5f).toInt())
        builder.configuration.outsideTouchable = false
        builder.setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(DialogCloseHandler(launchConsumer, stopConsumer))
        builder.setOnSlideListener(ViewClickPair(trackListener, dismissListener))
        builder.addComponent(ImageItem(R.drawable.p_i))
        builder.addComponent(ClickableItem(clickListener))
        val guide = builder.createGuide(activity)
        guide.show(activity)
        outer.owner.guide = guide
    }
}
