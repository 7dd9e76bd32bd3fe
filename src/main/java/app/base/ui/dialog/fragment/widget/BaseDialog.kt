package app.base.ui.dialog.fragment.widget

import android.app.Dialog
import android.content.Context

/** The window of a dialog fragment, in the fragment's theme. */
open class BaseDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId)
