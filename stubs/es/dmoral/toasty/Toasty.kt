// Stands for the Toasty library's shared toast settings (es.dmoral.toasty, not on Maven Central).
package es.dmoral.toasty

import android.graphics.Typeface
import android.widget.Toast

object Toasty {
    @JvmField
    val defaultTypeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)

    @JvmField
    var currentTypeface: Typeface = defaultTypeface

    @JvmField
    var textSize = 16

    @JvmField
    var tintIcon = true

    @JvmField
    var allowQueue = true

    @JvmField
    var lastToast: Toast? = null
}
