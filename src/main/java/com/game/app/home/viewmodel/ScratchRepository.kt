package com.game.app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.support.common.core.DataWrapper
import kotlin.random.Random

/** The prize under the current scratch card. */
class ScratchRepository(private val random: Random = Random.Default) {

    val awardType = MutableLiveData<DataWrapper<GameAwardType>>()

    init {
        draw()
    }

    /** Draws the next prize: gold six times in ten, a gift bag three, a red packet once. */
    fun draw() {
        val roll = random.nextInt(10)
        val type = when {
            roll < 6 -> GameAwardType.GOLD
            roll < 9 -> GameAwardType.GIFTBAG
            else -> GameAwardType.REDPACKET
        }
        awardType.value = DataWrapper(type)
    }
}
