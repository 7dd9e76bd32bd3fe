/*
 * Shows a fullscreen ad through the fragment's child fragment manager whenever the observed count
 * reaches a nonzero multiple of four.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.ad.show.AdShower
import support.strings.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseAdObserver(val fragment: PhraseFragment) :
    Observer<Int> {

    override fun onChanged(count :Int) {
           // Zero is skipped since 0 % 4 == 0; counts 4 and 8 trigger, 6 does not.
           if (count != 0 && count % 4 == 0) {
                val adLabel = StringDecoder.decode(byteArrayOf(), 4)
                val ft = fragment.childFragmentManager
                    AdShower.showFullscreenAd(adLabel, ft, AdStatusHandler(this))
            }
    }
}
