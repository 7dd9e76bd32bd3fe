/*
 * Runs init() whenever the shared busy LiveData emits true; create just registers the observer and
 * returns true.
 */
package app.initializer

import android.content.Context
import androidx.startup.Initializer
import app.activity.AppConfig

abstract class InitTask : Initializer<Boolean> {

    abstract fun init()

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList<Class<out Initializer<*>>>()
    }

    override fun create(context: Context): Boolean {
        // With no lifecycle owner the observer stays registered, so each later true value calls
        // init() again.
        AppConfig.getInstance().busy.observeForever {
            if (it) {
                init()
            }
        }
        return true
    }

}
