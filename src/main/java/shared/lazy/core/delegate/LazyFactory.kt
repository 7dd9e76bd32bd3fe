package shared.lazy.core.delegate

/**
 * Creates the lazy values of the pages (view models, dialogs).
 */
object LazyFactory {

    /** A synchronized lazy value, made once by [initializer] on first use. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Same as [create]. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
