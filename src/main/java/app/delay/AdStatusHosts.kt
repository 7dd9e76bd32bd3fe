package app.delay

import android.widget.FrameLayout
import com.tz.scenes.databinding.FragmentPopupScenesBinding
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

/** The pop-up page's full-screen ad step (interstitial) that [AdStatusHideConsumer] reports for. */
class AdStatusHideHost(val outer: PopupScenesFragment)

/** The pop-up page's video ad step that [AdStatusViewConsumer] reports for. */
class AdStatusViewHost(val outer: PopupScenesFragment)

/** The page's binding, as the step lambdas reach it. */
val PopupScenesFragment.binding: FragmentPopupScenesBinding get() = requireBinding()

/** The ad container the step lambdas hide while the full-screen ad shows. */
val FragmentPopupScenesBinding.container: FrameLayout get() = adContainer
