package app.fingerprint.ui

import app.data.model.MenuItem
import app.delay.PopupScenesViewModel
import app.popup.manager.PopupSceneHandler

// The card's calls, joined to the scene handler and its menu item.

fun PopupSceneHandler.config(): MenuItem = getConfig()

fun PopupSceneHandler.iconRes(): Int = getIconResId()

val MenuItem.title: CharSequence get() = primaryText
val MenuItem.content: CharSequence get() = secondaryText
val MenuItem.confirmText: CharSequence get() = hint
val MenuItem.cancelText: CharSequence get() = detail

// the values the card's events carry
val PopupScenesViewModel.params: Map<String, String> get() = getParams()
