/*
 * Persists a toggle's checked state to preferences under TimeKeys.blockedKey on each change.
 */
package app.account.prompt

import android.widget.CompoundButton
import app.timelimit.TimeKeys
import com.core.base.tools.storage.prefs.PreferenceStore as Settings

/** 将 CompoundButton 的选中状态写入设置。 */
object CheckedChangeHandler : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Only isChecked is stored; which button fired is ignored.
        Settings.putBoolean(TimeKeys.blockedKey, isChecked)

    }
}
