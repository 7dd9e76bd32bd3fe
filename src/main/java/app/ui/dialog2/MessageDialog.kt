/*
 * Shows a title and a message in a dialog that cannot be cancelled, and reports the confirm or
 * cancel button through dispatchResult before dismissing. newInstance stores both strings in the
 * fragment arguments under keys that come from decoder calls. onActivityCreated reads them back
 * into fields, copies them into the bound text views and wires the buttons. inflateContent must
 * run before onActivityCreated so that binding is set.
 */
package app.ui.dialog2

import android.client.easy.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.widget.dialog.BaseDialogFragment
import app.common.text.LookupStrings
import app.ui.binding3.MessageBinding
import support.strings.StringDecoder

class MessageDialog : BaseDialogFragment(){

    companion object {

        /**
         * Runs once, when the companion is first used, and discards both decoded results.
         */
        init {
            LookupStrings.decode(byteArrayOf(), 80)
            StringDecoder.decode(byteArrayOf(), 159)
        }

        /**
         * Use this instead of the constructor, because the arguments bundle is restored when the
         * fragment is recreated.
         */
        fun newInstance(title: String, message: String): MessageDialog{
            val args = Bundle()
            val dialog = MessageDialog()
            args.putString(LookupStrings.decode(byteArrayOf(), 120), title)
            args.putString(StringDecoder.decode(byteArrayOf(), 98), message)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: MessageBinding
    /**
     * These empty defaults remain when arguments is null.
     */
    private var title = ""
    private var message = ""

    override fun onFinished() {
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        root: ViewGroup?
    ) : ViewDataBinding {
        val view: MessageBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_message, root, false, null)
        binding = view
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyFilter())

        arguments?.let{
            with(it){
                // getString with a default returns "" when the key is missing or maps to null.
                title = getString(StringDecoder.decode(byteArrayOf(), 249), "")
                message = getString(StringDecoder.decode(byteArrayOf(), 197), "")
            }
        }

        binding.titleText.text = title
        binding.messageText.text = message

        binding.confirmButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) = run {
                dispatchResult(DialogInterface.BUTTON_POSITIVE)
                dismissAllowingStateLoss()
            }
        })
        binding.cancelButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) = run {
                // As with confirm, the result is dispatched before dismissal, and cancel reports
                // BUTTON_NEUTRAL.
                dispatchResult(DialogInterface.BUTTON_NEUTRAL)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
