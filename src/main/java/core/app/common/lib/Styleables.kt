package core.app.common.lib

import android.ngctsxjt.jbfctseasy.R

/** The styleable attribute sets of the common wallet widgets. */
object Styleables {

    /** MySelfGoldView: index 0 is the text colour. */
    @JvmField
    val MySelfGoldView: IntArray = R.styleable.MySelfGoldView

    /** CountDownCloseView: index 0 is the countdown in seconds. */
    @JvmField
    val CountDownCloseView: IntArray = R.styleable.CountDownCloseView

    /** CashProgressLayout: index 0 is the mode. */
    @JvmField
    val CashProgressLayout: IntArray = R.styleable.CashProgressLayout
}
