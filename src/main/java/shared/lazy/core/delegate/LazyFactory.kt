package shared.lazy.core.delegate

/**
 * Creates the lazy values of the pages (view models, dialogs).
 */
object LazyFactory {

    /** A synchronized lazy value, made once by [initializer] on first use. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
