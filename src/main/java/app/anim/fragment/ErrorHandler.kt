/*
 * When Lottie reports a failure, logs it and finishes the fragment's activity, so a failed
 * animation closes the screen.
 */
package app.anim.fragment

import com.airbnb.lottie.LottieListener
import app.base.log.LogFactory as Tags
import support.strings.StringDecoder

class ErrorHandler<T>(private val fragment: HashAnimationFragment) : LottieListener<T> {
        override fun onResult(error: T) {
            (error as Throwable)
            Tags.createLogger().log(StringDecoder.decode(byteArrayOf(), 114))
            fragment.finishActivity()
        }
    }
