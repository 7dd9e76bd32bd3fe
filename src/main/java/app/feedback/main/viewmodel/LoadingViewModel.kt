package app.feedback.main.viewmodel

import androidx.lifecycle.ViewModel

/** The loading page's view model, bound to its layout (d1w). */
class LoadingViewModel : ViewModel()
