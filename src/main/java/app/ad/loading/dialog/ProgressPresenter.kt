package app.ad.loading.dialog

import androidx.lifecycle.LiveData
import animation.tween.AnimationState

/** Hands the loading dialog's progress steps to ProgressObserver as labeled animation states. */
internal class ProgressPresenter(val dialog: AdLoadingDialog) {
    private val observer = ProgressObserver<AnimationState>(this)

    fun attach(progress: LiveData<Float>) {
        progress.observe(dialog.viewLifecycleOwner) { value ->
            observer.onChanged(AnimationState.Labeled(value.toString()))
        }
    }
}
