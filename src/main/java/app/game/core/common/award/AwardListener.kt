/*
 * A callback interface that receives a granted float amount, a count and its GameAwardType.
 */
package app.game.core.common.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardListener {
    fun onAwardGranted(value: Float, count: Int, gameAwardType: GameAwardType)
}
