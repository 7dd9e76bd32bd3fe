/*
 * A base class holding one mutable, nullable value that subclasses read directly.
 */
package app.core.common.state

public abstract class ValueHolder<T> {
    @JvmField public var value: T? = null
}
