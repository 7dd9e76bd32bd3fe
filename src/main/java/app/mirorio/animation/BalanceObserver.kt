/*
 * Updates the toolbar wallet balance from each labeled animation state; unlabeled states leave it
 * untouched.
 */
package app.mirorio.animation

import androidx.lifecycle.Observer
import animation.tween.AnimationState
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import lib.common.util.ConvertUtils

class BalanceObserver<T>(
    private val owner: MirorioFragment.BalanceOwner
) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as AnimationState
        if (state.isLabeled) {
            // A missing or unparsable label sets the balance to 0f rather than keeping the
            // previous value.
            val balance = state.label?.let { ConvertUtils.parseFloatOrNull(it) } ?: 0f
            owner.fragment.binding.toolbar.walletBalance = balance
        }
    }
}
