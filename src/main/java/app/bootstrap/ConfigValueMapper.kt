package app.bootstrap

import app.base.common.core.model.result.SaveResult
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o00oooo
import o0OO0oO.oo0oOo0.oo0oOo0.o0Oo0oo.o0Oo0oo.oo0oOo0.oo0oOo0

object ConfigValueMapper : o00oooo {
    override fun apply(t: Any): Any {
        (t as SaveResult)
        return oo0oOo0.oo0oOo0
    }
}
