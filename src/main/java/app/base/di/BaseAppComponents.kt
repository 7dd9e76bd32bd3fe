package app.base.di

/** The app-wide component, for callers that reach it as a top-level value. */
val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
