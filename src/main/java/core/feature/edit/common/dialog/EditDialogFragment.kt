package core.feature.edit.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.dialog.BaseDialogFragment
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.util.text.TextDecoder
import core.feature.edit.common.databinding.EditNameDialogBinding

/**
 * Renames the edited picture: shows its title in a text field; OK hands the new name to the editor's
 * title and closes with [Activity.RESULT_OK].
 */
class EditDialogFragment : BaseDialogFragment() {

    private lateinit var binding: EditNameDialogBinding

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = EditNameDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDialogReady() {
        // the title under the key the editor puts it
        binding.nameInput.setText(arguments?.getString(TextDecoder.decode(byteArrayOf(), 22)).orEmpty())
        binding.confirmButton.setOnClickListener {
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                .get(ChangeBgEditViewModel::class.java)
                .selectedTitle.post(binding.nameInput.text.toString())
            setResult(Activity.RESULT_OK)
            dismiss()
        }
    }
}
