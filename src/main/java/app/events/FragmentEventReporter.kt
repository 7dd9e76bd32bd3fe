package app.events

import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher

/** Reports an event of a page, named after the fragment that shows it. */
object FragmentEventReporter {
    fun report(fragment: Fragment, event: String) {
        EventDispatcher.logEvent(event, mapOf("page" to fragment.javaClass.simpleName))
    }
}
