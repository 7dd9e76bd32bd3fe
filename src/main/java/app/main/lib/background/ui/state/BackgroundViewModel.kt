package app.main.lib.background.ui.state

import app.changebg.edit.viewmodel.ChangeBgEditViewModel

/** The editor's state, shared by the host activity with its thumbnail strip. */
typealias BackgroundViewModel = ChangeBgEditViewModel
