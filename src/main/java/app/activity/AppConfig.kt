package app.activity

import androidx.lifecycle.MutableLiveData as Emitter
import support.strings.StringDecoder

class AppConfig {
    val busy = Emitter(false)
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
