package core.view.widget.preview

import android.ngctsxjt.jbfctseasy.R

/** Attributes of the preview progress button: its text (0) and its maximum (1). */
object RefreshListener {
    @JvmField
    val ProgressDialogFragment: IntArray = R.styleable.PreviewProgressBtn
}
