package app.anim.fragment

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

/**
 * UriConsumer
 */
object UriConsumer : o0Oo0oo<Uri> {
    override fun accept(uri: Uri) {
    }
}
