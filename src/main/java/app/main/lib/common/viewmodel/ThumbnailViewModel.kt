package app.main.lib.common.viewmodel

import androidx.lifecycle.ViewModel

/** The thumbnail strip's own view model. */
class ThumbnailViewModel : ViewModel()
