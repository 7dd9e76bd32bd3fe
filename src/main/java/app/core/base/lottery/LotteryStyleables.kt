package app.core.base.lottery

import android.ngctsxjt.jbfctseasy.R

/** The styleable attribute sets of the lottery widgets. */
object LotteryStyleables {

    /** ResidueDegreeView: 0 the draws left, 1 whether drawing goes on by itself. */
    @JvmField
    val RESIDUE_DEGREE_VIEW: IntArray = R.styleable.ResidueDegreeView
}
