/*
 * Ad status callback for a PhraseAdObserver that calls SourceManager.trackModel or shows a toast
 * using a string from the owner's fragment.
 */
package app.phrase.viewmodel

import android.phrase.app.R
import app.splash.anim.SourceManager
import app.splash.anim.ToastUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val owner: PhraseAdObserver) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        val fragment = owner.fragment

        // Dispatch on the position of the status within AdStatus
        when (status.ordinal) {
            // Because the match is on ordinal, reordering AdStatus constants changes which branch
            // runs; every other ordinal does nothing.
            3 -> SourceManager.trackModel()
            7 -> ToastUtils.showToast(fragment.getString(R.string.ad_status_toast))
        }
    }
}
