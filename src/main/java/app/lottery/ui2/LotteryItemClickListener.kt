/*
 * Handles child clicks in the lottery prize list. A click on the matching view logs an event for
 * the first three rows, marks that prize inactive in both the fragment's list and the view model's
 * config, and spins the wheel to the prize.
 */
package app.lottery.ui2

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import app.adapter.base.module.common.listener.OnAdapterChildClickListener
import app.bootstrap.EventDispatcher
import decimal.settings.MeterPresenter
import app.strings.cipher.StringCipher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import support.strings.StringDecoder

class LotteryItemClickListener(@JvmField val fragment: LotteryFragment) : OnAdapterChildClickListener {

    override fun onChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        // Clicks on any other child view are ignored entirely.
        if (view.id == R.id.ju) {
            when (position) {
                // Positions above 2 log nothing but still run every step below.
                0 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 25))
                1 -> EventDispatcher.log(StringCipher.decode(byteArrayOf(), 246))
                2 -> EventDispatcher.log(StringCipher.decode(byteArrayOf(), 105))
            }
            // prizeList[position] must exist, because an out-of-range position throws here before
            // any spin starts.
            fragment.prizeList[position].active = false
            adapter.notifyItemChanged(position)
            // The spin begins at the prize's start value, with a step computed by MeterPresenter
            // from its ensured model.
            fragment.spinToPosition(
                fragment.prizeList[position].start,
                MeterPresenter.computeStep(MeterPresenter.ensureModel(), false, 1),
            )

            val config = fragment.lotteryViewModel.configState.current()
            // Only a null config or a null item list skips this step; an item list shorter than
            // position + 1 still throws.
            config?.items?.get(position)?.active = false

            // The view model is asked to update its config only after the item has been
            // deactivated.
            fragment.lotteryViewModel.updateConfig()
        }
    }
}
