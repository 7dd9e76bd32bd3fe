package decimal.settings

import o000OO0O.oOOoOOOo.oOo00OoO_2
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

class ErrorConsumer(val listener: ZoomSettings) : o0Oo0oo<Throwable> {
    override fun accept(e: Throwable) {
        listener.logger.error(oOo00OoO_2.oOOooOo0(byteArrayOf(), 5) + e.message)
    }

}
