package core.module.shared.res

import android.ngctsxjt.jbfctseasy.R

/** Attribute sets of the app's own views, under the names the views read them by. */
object Styleable {
    @JvmField
    val RadiusCardView: IntArray = R.styleable.RadiusCardView
}
