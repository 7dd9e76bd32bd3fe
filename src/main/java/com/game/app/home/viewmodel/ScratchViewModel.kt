package com.game.app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.award.viewmodel.AwardViewModel
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The scratch-card game: the cards left today, the prize under the current card and the award it leads to.
 * The award config, its amounts and the winner marquee come from [AwardViewModel].
 */
class ScratchViewModel : BaseViewModel() {

    val award = AwardViewModel()

    val repository = ScratchRepository()

    val session = ScratchSession()

    /** Cards left to scratch. */
    var counter: Int = session.sessionLazy

    /** Cards scratched on this page. */
    var pageLines: Int = 0

    val errorMessage = MutableLiveData<MessageEvent>()
    val isLoading = MutableLiveData<Boolean>()
    val awardDialog = MutableLiveData<GameAwardType>()

    /** The "cards left" line under the card. */
    val lines = MutableLiveData<String>()

    val marqueeMessages: LiveData<ArrayList<String>>
        get() = award.pageLines

    /** Gold: the reward dialog. */
    val rewardValue: LiveData<Float>
        get() = award.awardSmall

    /** Gift bag: the countdown dialog. */
    val bonusValue: LiveData<Float>
        get() = award.awardMedium

    /** Red packet: the extra reward dialog. */
    val extraReward: LiveData<Float>
        get() = award.awardLarge

    /** Hands out the prize of the card just scratched, then puts a new prize under the next card. */
    fun applyAward(type: GameAwardType) {
        award.applyAward(type)
        repository.draw()
    }

    fun sendRequest(request: Disposable) {
        addDisposable(request)
    }

    override fun release() {
        super.release()
        award.release()
    }
}
