package com.game.app.scratch.ui.callback

import android.content.DialogInterface
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** The prize pop-up: taking it hands out the prize of the card. */
class AwardPopupCallback(
    private val fragment: MirorioFragment,
    private val type: GameAwardType,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.scratchViewModel.applyAward(type)
        }
    }
}
