/*
 * Function object that builds a new AdLifecycleCallbacks; it serves as the lazy initializer for
 * the shared instance.
 */
package app.ad.lifecycle

/**
 * 组件 : AdLifecycleCallbacksFactory
 */
internal object AdLifecycleCallbacksFactory: () -> AdLifecycleCallbacks {

    override fun invoke(): AdLifecycleCallbacks {

        return AdLifecycleCallbacks()
    }

}
