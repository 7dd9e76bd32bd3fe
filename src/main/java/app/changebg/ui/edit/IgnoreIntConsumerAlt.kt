package app.changebg.ui.edit

import io.reactivex.rxjava3.functions.Consumer

object IgnoreIntConsumerAlt : Consumer<Int> {
    override fun accept(o: Int) {
        // The value is ignored.
    }
}
