/*
 * Builder collects a title, a message and up to two buttons, and create() copies them onto a new
 * dialog with the builder's theme in one pass. Only the title has a setter, so the other values
 * are written straight into the params object. create() reads params when it is called, so later
 * edits reach only dialogs created after them.
 */
package core.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** An alert dialog whose texts and buttons are filled through its builder's [Builder.params]. */
class GoldPresenter(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    class Params {
        var mTitle: CharSequence? = null
        var mMessage: CharSequence? = null
        var mPositiveButtonText: CharSequence? = null
        var mPositiveButtonListener: DialogInterface.OnClickListener? = null
        var mNegativeButtonText: CharSequence? = null
        var mNegativeButtonListener: DialogInterface.OnClickListener? = null
    }

    class Builder(private val context: Context, private val themeResId: Int) {
        val params = Params()

        fun setTitle(title: CharSequence?): Builder {
            params.mTitle = title
            return this
        }

        fun create(): GoldPresenter {
            val dialog = GoldPresenter(context, themeResId)
            dialog.setTitle(params.mTitle)
            dialog.setMessage(params.mMessage)
            // A button is added only when its text is non-null, and its listener may be null.
            params.mPositiveButtonText?.let { dialog.setButton(BUTTON_POSITIVE, it, params.mPositiveButtonListener) }
            params.mNegativeButtonText?.let { dialog.setButton(BUTTON_NEGATIVE, it, params.mNegativeButtonListener) }
            return dialog
        }
    }
}
