package app.ui.bind.console.prompt

import app.base.log.LogFactory
import io.reactivex.rxjava3.functions.Consumer

/** Receives the button the assets console closed with. */
object ConsoleDialogTask : Consumer<Int> {
    override fun accept(t: Int) {
        LogFactory.debug("console closed: $t")
    }
}
