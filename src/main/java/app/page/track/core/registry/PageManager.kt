package app.page.track.core.registry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps the pages that are open: a page registers itself and is dropped when it is destroyed. */
class PageManager private constructor() {
    private val pages = LinkedHashSet<LifecycleOwner>()

    /** The open pages, oldest first. */
    val openPages: List<LifecycleOwner>
        get() = synchronized(pages) { pages.toList() }

    fun register(page: LifecycleOwner) {
        synchronized(pages) { pages.add(page) }
        page.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) synchronized(pages) { pages.remove(owner) }
        })
    }

    companion object {
        private val instance = PageManager()

        @JvmStatic
        fun getInstance(): PageManager = instance
    }
}
