package core.base.kit.tools.runtime.intercept

/** The interceptor kinds a tool provider can be. */
object Interceptors {
    /** A provider that takes part in interception; it adds no members of its own. */
    interface Interceptor
}
