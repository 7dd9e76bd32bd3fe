package com.tz.scenes.impl.ui.popup.ui

/** The pop-up page as its view model sees it: a page that runs its steps once first shown and then releases. */
interface PopupScenesView {
    fun onFirstVisible()
    fun onRelease()
}
