package decimal.settings

import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

class ErrorConsumer(val listener: ZoomSettings) : o0Oo0oo<Throwable> {
    override fun accept(e: Throwable) {
        listener.getLogger().error(oOo00OoO_2.oOOooOo0(byteArrayOf(), 5) + e.message)
    }

}
