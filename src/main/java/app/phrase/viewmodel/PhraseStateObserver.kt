/*
 * Observer for an Int state that starts fly animations toward the fragment's status view. The
 * origin is either the current cell or the ad view.
 */
package app.phrase.viewmodel

import app.phrase.databinding.PhraseFragmentBinding
import app.splash.anim.ViewFlyAnimator
import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseStateObserver<T>(private val fragment: PhraseFragment) : Observer<T> {

    override fun onChanged(o: T) {
        val state = o as Int?

        when (state) {
            // For state 1 the origin is the current cell view. The binding cast throws if the
            // fragment holds a different binding type.
            1 -> {
                val item = fragment.findCurrentCellView()
                val host = fragment.binding as PhraseFragmentBinding
                ViewFlyAnimator.startFlyAnimations(host.rootView, item, host.statusHolder.status, 5, null)
            }

            // State 2 flies from the ad view instead. Null and every other value do nothing.
            2 -> {
                val host = fragment.binding as PhraseFragmentBinding
                ViewFlyAnimator.startFlyAnimations(host.rootView, host.adView, host.statusHolder.status, 5, null)
            }
        }
    }
}
