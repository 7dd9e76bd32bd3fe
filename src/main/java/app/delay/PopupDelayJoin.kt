package app.delay

import app.popup.flow.PopupArgs
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

// The pop-up helpers' calls, joined to the view model and page they are written against.

val PopupScenesViewModel.state: PopupArgs get() = getState()

// a scene's events are reported under its source tag
val PopupArgs.sceneId: String get() = sourceTag

val PopupScenesFragment.viewModel: PopupScenesViewModel get() = getViewModel()
