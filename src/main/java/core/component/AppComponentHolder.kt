package core.component

/** The lifecycle owner a tween follows. */
typealias AppComponentHolder = androidx.lifecycle.LifecycleOwner
