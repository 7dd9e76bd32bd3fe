package app.base.ui.core.fragment.binding

import androidx.databinding.ViewDataBinding

/** The binding page whose binding is read as a plain [ViewDataBinding]. */
typealias BaseBindingFragment = app.base.core.framework.mvvm.base.BaseBindingFragment<ViewDataBinding>
