package app.anim.fragment

import app.callback.ErrorCallback
import app.base.log.LogFactory as Tags
import support.strings.StringDecoder

class ErrorHandler<T>(private val fragment: HashAnimationFragment) : ErrorCallback<T> {
        override fun onError(error: T) {
            (error as Throwable)
            Tags.createLogger().log(StringDecoder.decode(byteArrayOf(), 114))
            fragment.finishActivity()
        }
    }
