package app.core.common.ui.base.page

import android.content.Context
import app.base.di.AppComponentHolder

/** Values the pages share: the list item spacing (px, measured once) and the app context. */
object AppConfig {

    @JvmStatic
    var itemSpacing: Int = 0

    @JvmStatic
    fun appContext(): Context = AppComponentHolder.baseAppComponent.appContext()
}
