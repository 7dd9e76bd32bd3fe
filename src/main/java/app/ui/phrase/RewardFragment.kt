/*
 * Offers a weighted choice of award ranges and shows a reward-ad dialog that depends on awardType.
 * showAwardDialog creates a RewardAdManager on its first call. For BLOCKER it passes a
 * TopDialogFragment, and for GOLD a RewardDialogFragment built from bottleStatus, to loadRewardAd
 * together with the activity's fragment manager. The callback of loadRewardAd reports bottleStatus
 * to awardListener, and other award types show nothing.
 */
package app.ui.phrase

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.bootstrap.WeightedPicker
import app.game.core.common.award.AwardBase
import app.game.core.common.award.AwardListener
import app.countdown.dialog.RewardAdManager
import app.countdown.dialog.RewardDialogFragment
import app.countdown.dialog.TopDialogFragment
import app.support.text.codec.impl.StringCodec
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import o000OO0O.oOOoOOOo.oOo00OoO_2

class RewardFragment : AwardBase() {
    /**
     * Notified from the loadRewardAd callback. If it is null, the callback does nothing.
     */
    var awardListener : RewardCallback? = null
    var awardManager : RewardAdManager? = null
    var awardType: GameAwardType = GameAwardType.GOLD

    // Picks an award range by weight.
    fun getAwardPicker(): WeightedPicker.Item<IntRange> {
        val itemWeightedSelector = WeightedPicker<IntRange>()
        itemWeightedSelector.addItem(WeightedPicker.Item<IntRange>(
            IntRange(20, 50)
        ),80)


        val value = IntRange(30, 70)
        itemWeightedSelector.addItem(WeightedPicker.Item(value), 20)

        itemWeightedSelector.addItem(WeightedPicker.Item<IntRange>(
            IntRange(150, 200)
        ),25)

        return itemWeightedSelector.pick()
    }
    fun showAwardDialog(bottleStatus: Float, phraseActivity: FragmentActivity) {
        val activity = WeakReference(phraseActivity).get()
        if (activity != null) {
            // The manager is created only once, so later calls with a different activity reuse the
            // manager built from the first one.
            if (null == awardManager)
                awardManager = RewardAdManager(activity)
            when (awardType) {
                GameAwardType.BLOCKER ->{
                    awardManager?.let {
                        val bundle = Bundle()
                        val dialogFragment = TopDialogFragment()
                        dialogFragment.arguments = bundle
                        it.loadRewardAd(
                            dialogFragment,
                            activity.supportFragmentManager,
                            oOo00OoO_2.oOOooOo0(byteArrayOf(),109)
                        ) {
                            awardListener?.onValueChanged(bottleStatus)
                        }

                    }
                }
                GameAwardType.GOLD ->{
                    awardManager?.let {
                        // bottleStatus goes both into the dialog and, through the callback, to the
                        // listener.
                        val createdAwardFragment = RewardDialogFragment.newInstance(bottleStatus)
                        it.loadRewardAd(
                            createdAwardFragment,
                            activity.supportFragmentManager,
                            StringCodec.decode(byteArrayOf(),15)
                        ) {
                            awardListener?.onValueChanged(bottleStatus)
                        }
                    }
                }
                else -> {}

            }
        }

    }


    /**
     * Adds onValueChanged to AwardListener, which receives the bottleStatus given to
     * showAwardDialog.
     */
    interface RewardCallback:AwardListener{
        fun onValueChanged(value: Float)
    }



}
