/*
 * Click handler that reports CLOSE to the fragment's top observer, then finishes the fragment's
 * host activity.
 */
package app.route

import android.view.View
import app.ad.flow3.AdFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseAdHandler(
    private val owner: AdFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.topObserver.accept(AdStatus.CLOSE)
        AdFragment.finishHostActivity(owner)
    }

}
