package app.finger.ui.scan

import app.data.model.MenuItem
import app.popup.manager.PopupSceneHandler

// The scan page's calls, joined to the scene handler and its menu item.

val PopupSceneHandler.config: MenuItem get() = getConfig()

val MenuItem.buttonText: CharSequence get() = hint
