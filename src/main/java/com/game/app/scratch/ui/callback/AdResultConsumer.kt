package com.game.app.scratch.ui.callback

import android.ngctsxjt.jbfctseasy.R
import app.splash.anim.ToastUtils
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The ad before a scratch: once it closes the card is scratched; if it fails the player is told. */
class AdResultConsumer(private val fragment: MirorioFragment) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Matched by AdStatus ordinal
        when (status.ordinal) {
            6 -> fragment.binding.includedBinding.lottie.playAnimation()
            7 -> ToastUtils.showToast(fragment.getString(R.string.h1x))
            else -> {}
        }
    }
}
