/*
 * Singleton RxJava Consumer of Uri values that does nothing with each value it receives.
 */
package app.anim.fragment

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/**
 * UriConsumer
 */
object UriConsumer : Consumer<Uri> {
    override fun accept(uri: Uri) {
    }
}
