package app.changebg.ui.edit

import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

// Consumer callbacks
object IgnoreIntConsumer : o0Oo0oo<Int> {
    override fun accept(o: Int) {
        // The value is ignored.
    }
}
