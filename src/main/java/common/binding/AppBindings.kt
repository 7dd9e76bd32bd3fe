package common.binding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets an activity's layout and binds it. */
object AppBindings {
    fun bind(activity: Activity, layoutId: Int): ViewDataBinding? =
        DataBindingUtil.setContentView(activity, layoutId)
}
