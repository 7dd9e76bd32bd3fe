/*
 * Inflates data-bound layouts through DataBindingUtil and exposes its default binding component,
 * which is null unless one was set.
 */
package support.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-bound layout. */
object AppBindings {
    /** The default binding component. */
    val bindingSet: androidx.databinding.DataBindingComponent? get() = DataBindingUtil.getDefaultComponent()

    /**
     * With attach false, parent only supplies layout params and the inflated root is not added to
     * it.
     */
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attach)
}
