/*
 * Used as an ad-status callback: one status applies the stored award through the fragment's
 * scratch view model, another shows a toast, and all others do nothing.
 */
package app.mirorio.animation

import android.ngctsxjt.jbfctseasy.R
import app.splash.anim.ToastUtils
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AwardDialogHandler(
    private val awardOwner: MirorioFragment.AwardOwner,
    private val award: GameAwardType
) : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        // Matched by AdStatus ordinal
        when (adStatus.ordinal) {
            // Reordering AdStatus constants silently changes which branch runs.
            6 -> {
                awardOwner.fragment.scratchViewModel.applyAward(award)
            }
            7 -> {
                ToastUtils.showToast(awardOwner.fragment.getString(R.string.h1x))
            }
            else -> {}
        }
    }
}
