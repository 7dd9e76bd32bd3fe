package com.mc.cpyr.module_lottery.mvvm.adapter.prize

import android.ngctsxjt.jbfctseasy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo

/** The spin-count prizes: each shows its spins done out of its target and lights up once reached. */
class PrizeAdapter(list: List<LotteryInfo.RewardTask>) :
    BaseQuickAdapter<LotteryInfo.RewardTask, BaseViewHolder>(R.layout.lottery_prize_item, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.RewardTask) {
        holder.setText(R.id.prize_progress, context.getString(R.string.s6f_prize_progress, item.progress, item.target))
        holder.itemView.isSelected = item.reached
        holder.itemView.alpha = if (item.reached) 1f else 0.6f
    }
}
