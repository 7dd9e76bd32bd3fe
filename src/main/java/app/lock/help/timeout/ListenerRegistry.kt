package app.lock.help.timeout

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners registered once by the pop-up controllers. */
object ListenerRegistry {
    val listeners = CopyOnWriteArrayList<Any>()
}
