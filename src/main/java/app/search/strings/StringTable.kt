package app.search.strings

import support.strings.StringDecoder
import app.ui.base.mvvm.BaseViewModel

class StringTable : BaseViewModel() {
    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 123)
        }
    }
}
