/*
 * Holds an initialization hook whose only work is sending one decoded message to the event
 * dispatcher's log.
 */
package app.storage

import android.content.Context
import app.base.di.AppComponentHolder
import app.bootstrap.EventDispatcher
import o000OO0O.oOOoOOOo.oOo00OoO_2

object AppInitializer {

    private val context: Context get() = AppComponentHolder.baseAppComponent.context

    fun init() {
        EventDispatcher.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 98))
    }
}
