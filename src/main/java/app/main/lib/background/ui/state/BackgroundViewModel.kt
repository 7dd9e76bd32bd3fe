package app.main.lib.background.ui.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The background picked on the thumbnail strip, shared with the host activity. */
class BackgroundViewModel : ViewModel() {

    val selectedBackground = MutableLiveData<String>()
}
