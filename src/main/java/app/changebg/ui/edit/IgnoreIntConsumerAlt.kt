package app.changebg.ui.edit

import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

object IgnoreIntConsumerAlt : o0Oo0oo<Int> {
    override fun accept(o: Int) {
        // The value is ignored.
    }
}
