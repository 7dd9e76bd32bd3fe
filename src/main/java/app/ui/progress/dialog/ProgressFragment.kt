/*
 * Shows a dialog at the bottom centre of the screen where a seek bar picks one of three levels.
 * onViewCreated attaches ProgressChangeListener, restores the position from LevelSettings and sets
 * up the confirm button. saveProgressValue is shared with the listener: it maps a position to a
 * level value and stores it. Changes are stored at once, and confirm stores the value again before
 * dismissing.
 */
package app.ui.progress.dialog

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.common.setting.theme.AppConfig
import app.base.ui.dialog.fragment.BaseDialogFragment
import app.bootstrap.EventDispatcher
import app.storage.MmkvStore as KvStore
import app.session.onClickDebounced
import app.common.text.LookupStrings
import app.ui.progress.binding.ProgressDialogFragment
import core.settings.LevelSettings
import support.strings.StringDecoder

class ProgressFragment : BaseDialogFragment() {

    lateinit var binding: ProgressDialogFragment

    override fun getDialogHeight(): Int = AppConfig.dialogThemeResId()


    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    override fun getDialogPosition(): Int = 81


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding is stored in the field before it is returned because onViewCreated and
        // ProgressChangeListener both read it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.y12,
            container,
            false
        )

        return binding
    }

    override fun onPrepareDialog() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 40))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventDispatcher.log(LookupStrings.decode(byteArrayOf(), 252))

        // The listener is attached before progress is set, so the restore below calls it with
        // fromUser false: the option is highlighted and saved but not logged.
        binding.seekBar.setOnSeekBarChangeListener(
            ProgressChangeListener(this)
        )

        // This gives three positions, 0 to 2, one for each option view.
        binding.seekBar.max = 2
        binding.seekBar.progress = LevelSettings.getInstance().currentLevel()

        binding.confirmButton.onClickDebounced {
            val value = binding.seekBar.progress
            saveProgressValue(value)
            dismiss()
        }

        // Records the current time in milliseconds in KvStore each time the view is created.
        KvStore.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 103), System.currentTimeMillis())

    }

    fun saveProgressValue(value: Int) {
        val settings = LevelSettings.getInstance()
        val levelValue = settings.valueForLevel(value)
        settings.valueHolder.update(levelValue)
    }


    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 61)
        }
    }
}
