package app.delay

import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

/** The pop-up page a step's callback reports for. */
class PopupHost(val fragment: PopupScenesFragment)
