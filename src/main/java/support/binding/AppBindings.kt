package support.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-bound layout. */
object AppBindings {
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attach)
}
