package app.anim.fragment

import android.net.Uri
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

/**
 * UriConsumer
 */
object UriConsumer : o0Oo0oo<Uri> {
    override fun accept(uri: Uri) {
    }
}
