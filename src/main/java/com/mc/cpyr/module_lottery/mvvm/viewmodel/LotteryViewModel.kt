/*
 * Loads the saved lottery day at creation, falling back to a fresh day, and publishes it with its
 * spins left and tasks as LiveData; saveInfo writes the current info back as JSON under KEY_INFO.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import app.splash.anim.DateUtils
import app.storage.MmkvStore
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo
import com.tool.kit.common.WeightRandom

/** The lottery dial's day: spins left, prize tasks and the last draw; kept across starts, new each day. */
class LotteryViewModel : BaseViewModel() {

    val lotteryInfo = MutableLiveData<LotteryInfo>()
    val remainCount = MutableLiveData<Int>()
    val taskList = MutableLiveData<List<LotteryInfo.RewardTask>>()
    val lotteryResult = MutableLiveData<WeightRandom.Item<IntRange>>()
    val messageEvent = MutableLiveData<MessageEvent>()

    val logger: LogFactory.HomeTracker
        get() = LogFactory.create(LotteryViewModel::class.java.simpleName)

    init {
        val saved = MmkvStore.getInstance().mmkv.decodeString(KEY_INFO, null)
            ?.let { runCatching { gson.fromJson(it, LotteryInfo::class.java) }.getOrNull() }
        // A saved day from an earlier date is dropped for a new LotteryInfo with 30 spins.
        val info = if (saved == null || DateUtils.isDifferentDay(saved.day)) LotteryInfo() else saved
        lotteryInfo.value = info
        remainCount.value = info.leftCount
        taskList.value = info.tasks
    }

    fun saveInfo() {
        lotteryInfo.value?.let { MmkvStore.getInstance().mmkv.encode(KEY_INFO, gson.toJson(it)) }
    }

    /**
     * Null is ignored; remainCount and taskList are not touched here.
     */
    fun updateInfo(info: LotteryInfo?) {
        if (info == null) return
        lotteryInfo.value = info
        saveInfo()
    }

    /**
     * A getter with no backing field, so init can use it even though it is declared later.
     */
    private val gson get() = AppComponentHolder.baseAppComponent.gson()

    companion object {
        const val KEY_INFO = "lottery_info"
    }
}
