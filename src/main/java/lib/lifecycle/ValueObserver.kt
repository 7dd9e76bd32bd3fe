package lib.lifecycle

import androidx.lifecycle.Observer

/** An observer of any value, as the Java observers of the news lists implement it. */
interface ValueObserver : Observer<Any?>
