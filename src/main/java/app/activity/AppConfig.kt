package app.activity

import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

class AppConfig {
    val busy = MutableLiveData(false)
    var enabled = true

    companion object {
        private val lazyInstance = lazy { AppConfig() }
        fun getInstance() = lazyInstance.value

        init {
            // Decoded when the class loads; the result is not used
            StringDecoder.decode(byteArrayOf(), 93)
        }
    }
}
