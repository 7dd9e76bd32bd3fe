/*
 * Shows a dialog that the user cannot cancel. Its title and message come from the fragment
 * arguments, and it has confirm and cancel buttons. createBinding stores the binding before
 * onActivityCreated fills the views. StringDecoder produces the argument keys and log tags each
 * time they are used. A click logs an event through EventDispatcher, reports a code through
 * notifyResult and dismisses the dialog.
 */
package app.ui.dialog2

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.bootstrap.EventDispatcher
import app.common.dialog.BaseDialogFragment
import support.strings.StringDecoder
import app.ui.binding3.MessageDialogBinding
import core.binding.AppBindings

class MessageDialogFragment : BaseDialogFragment() {

    companion object {
        // Decoded when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 122)
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    lateinit var binding: MessageDialogBinding
    /**
     * Both fields start empty, so the views show empty text when there are no arguments.
     */
    private var message: String = ""

    private var title: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val layoutResId = MessageDialogBinding.layoutResId
        val bindingSet = AppBindings.bindingSet
        binding = MessageDialogBinding.inflateInternal<MessageDialogBinding>(
            inflater,
            R.layout.tzv,
            container,
            false,
            null
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // With null arguments the block is skipped and the defaults stay. A missing key also gives
        // the empty default through getString.
        arguments?.let {
            title = it.getString(StringDecoder.decode(byteArrayOf(), 209), "")
            message = it.getString(StringDecoder.decode(byteArrayOf(), 13), "")
        }
        binding.titleView.text = title
        binding.messageView.text = message

        binding.confirmButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 16))
            // Confirm reports -1 and cancel reports -3. In each handler the event is logged first,
            // then the result is reported, then the dialog is dismissed, and the dismiss is still
            // allowed after state has been saved.
            notifyResult(-1)
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 186))
            notifyResult(-3)
            dismissAllowingStateLoss()
        }

    }

    override fun clearState() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
