/*
 * Supplies a new LottieParams on each invocation, serving as AwardDialog's lazy initializer.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.splash.anim.LottieParams

object ModelFactory : () -> LottieParams{
    override fun invoke(): LottieParams = LottieParams()
}
