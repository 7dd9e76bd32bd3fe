package com.mc.cpyr.lib_common.popup

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The games' yes/no pop-up: hands the chosen button (DialogInterface.BUTTON_*) to its callback. */
class CommonDialogFragment3 : DialogFragment() {

    var callback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored with its recreated page, it has lost its callback and closes; a model that outlived the page asks again
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = DialogInterface.OnClickListener { _, which -> callback?.invoke(which) }
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.s6f_award_popup)
            .setPositiveButton(R.string.s6f_award_popup_ok, listener)
            .setNegativeButton(R.string.s6f_award_popup_cancel, listener)
            .create()
    }

    companion object {
        fun show(tag: String, fragmentManager: FragmentManager, callback: (Int) -> Unit): CommonDialogFragment3 =
            CommonDialogFragment3().also {
                it.callback = callback
                it.show(fragmentManager, tag)
            }
    }
}
