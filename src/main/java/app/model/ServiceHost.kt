package app.model

import android.content.Context
import app.base.di.AppComponentHolder
import app.bootstrap.AppBootstrap

/** Holds the app context and settings the live-wallpaper side works with. */
class ServiceHost private constructor() {

    class Config(@JvmField val debug: Boolean)

    @JvmField
    var context: Context? = AppComponentHolder.baseAppComponent.context()

    @JvmField
    var config: Config? = Config(AppBootstrap.debug)

    /** The context the host starts its screens from. */
    val listeners: Context?
        get() = context

    fun release() {
        config = null
    }

    companion object {
        @JvmStatic
        val instance: ServiceHost by lazy { ServiceHost() }
    }
}
