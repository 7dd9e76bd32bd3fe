package app.base.core.arch.ui.mvvm.viewmodel

import android.content.Context
import app.base.di.AppComponentHolder

/** A feature view model that reaches the app's resources through [context]. */
open class BaseViewModel : app.base.viewmodel.BaseViewModel() {

    val context: Context get() = AppComponentHolder.baseAppComponent.context()
}
