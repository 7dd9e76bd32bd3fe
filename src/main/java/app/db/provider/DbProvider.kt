/*
 * The companion builds a DbProvider through LazyFactory, and each instance owns a LazyHolder.
 */
package app.db.provider

import shared.lazy.core.delegate.LazyFactory

class DbProvider {
    companion object {
        val lazyProvider = LazyFactory.create { DbProvider() }
    }

    val holder: LazyHolder = LazyHolder()
}
