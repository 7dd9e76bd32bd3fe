package app.timelimit

import o000OO0O.o00oo.o0o00Oo0

object ActiveObserver : o0o00Oo0<Boolean> {
    override fun onChanged(t: Boolean) {
        if (!t) return

        TimeLimit.updateState()
    }
}
