package app.base.di

/** Holds the app-wide [BaseAppComponent]; the Application sets it first thing at start. */
object AppComponentHolder {

    @JvmStatic
    lateinit var baseAppComponent: BaseAppComponent

    @JvmStatic
    fun getComponent(): BaseAppComponent = baseAppComponent
}
