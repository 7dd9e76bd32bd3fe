package app.account.prompt

import android.widget.CompoundButton
import app.timelimit.TimeKeys
import app.common.android.core.storage.prefs.Settings

/** 将 CompoundButton 的选中状态写入设置。 */
object CheckedChangeHandler : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        Settings.set(TimeKeys.blockedKey, isChecked)

    }
}
