package app.client.main.ui

import android.ngctsxjt.jbfctseasy.R

/** The styleable attribute sets of the app's own views. */
object Styleables {

    /** ScaledTextSizer: index 0 is the base text size. */
    @JvmField
    val TextSizeAdjuster: IntArray = R.styleable.TextSizeAdjuster
}
