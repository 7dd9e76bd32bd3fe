package app.phrase.module.feature.phrase

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows the coin balance in the page's toolbar wallet. */
class AccountObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.mBinding.toolbar.setWalletBalance(value)
    }
}
