/*
 * Recomputes the time-limit state whenever the observed boolean becomes true, and ignores false
 * values.
 */
package app.timelimit

import androidx.lifecycle.Observer

object ActiveObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (!t) return

        TimeLimit.updateState()
    }
}
