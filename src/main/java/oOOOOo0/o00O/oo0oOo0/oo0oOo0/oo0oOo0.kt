package oOOOOo0.o00O.oo0oOo0.oo0oOo0

import android.app.Application

/** The drawable builder's application, set by its first user. */
object oo0oOo0 {
    @JvmField
    var oo0oOo0: Application? = null
}
