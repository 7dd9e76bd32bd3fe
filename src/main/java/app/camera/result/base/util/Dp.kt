package app.camera.result.base.util

import app.base.di.baseAppComponent
import app.ui.util.DensityUtil

/** This many dp in pixels of the app's screen. */
fun Float.dp(): Int = DensityUtil.dp2px(baseAppComponent.getContext(), this)
