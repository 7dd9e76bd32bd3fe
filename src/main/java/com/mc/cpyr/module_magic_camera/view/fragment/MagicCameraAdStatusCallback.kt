package com.mc.cpyr.module_magic_camera.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object MagicCameraAdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // No status needs any handling here
        status.ordinal
    }
}
