package app.db.provider

import common.lib.core.lazy.LazyFactory

class DbProvider {
    companion object {
        val lazyProvider = LazyFactory.create { DbProvider() }
    }

    val holder: LazyHolder = LazyHolder()
}
