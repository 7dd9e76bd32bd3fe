package app.core.base.common

import android.ngctsxjt.jbfctseasy.R

/** The styleable attribute sets of the common widgets. */
object CommonStyleables {

    /** MarqueeView: 0 duration, 1 animation type, 2 font, 3 gravity, 4 interval, 5 single line, 6 text colour, 7 text size. */
    @JvmField
    val MARQUEE_VIEW: IntArray = R.styleable.MarqueeView
}
