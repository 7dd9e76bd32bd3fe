package app.changebg.ui.edit

import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

object IgnoreIntConsumerAlt : o0Oo0oo<Int> {
    override fun accept(o: Int) {
        // The value is ignored.
    }
}
