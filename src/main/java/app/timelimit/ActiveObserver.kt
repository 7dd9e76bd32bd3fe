package app.timelimit

import androidx.lifecycle.Observer as o0o00Oo0

object ActiveObserver : o0o00Oo0<Boolean> {
    override fun onChanged(t: Boolean) {
        if (!t) return

        TimeLimit.updateState()
    }
}
