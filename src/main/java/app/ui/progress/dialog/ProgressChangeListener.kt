/*
 * Keeps a row of three options in step with a seek bar in ProgressFragment. Each change highlights
 * the option for the position, logs the change if the user made it, and stores the position
 * through saveProgressValue. It reads fragment.binding, so it must be attached after
 * createBinding.
 */
package app.ui.progress.dialog

import android.widget.SeekBar
import app.bootstrap.EventDispatcher
import app.common.text.LookupStrings
import support.strings.StringDecoder

class ProgressChangeListener(val fragment: ProgressFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        with(fragment.binding) {
            // Clear all three first so at most one stays selected; a position outside 0 to 2
            // leaves none selected.
            option0.isSelected = false
            option1.isSelected = false
            option2.isSelected = false

            when (progress) {
                0 -> {
                    option0.isSelected = true
                    if (fromUser) EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 139))
                }
                1 -> {
                    option1.isSelected = true
                    if (fromUser) EventDispatcher.log(LookupStrings.decode(byteArrayOf(), 74))
                }
                2 -> {
                    option2.isSelected = true
                    if (fromUser) EventDispatcher.log(LookupStrings.decode(byteArrayOf(), 224))

                }
            }

            // This also runs for changes made in code, so restoring the level in onViewCreated
            // saves it as well.
            fragment.saveProgressValue(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

}
