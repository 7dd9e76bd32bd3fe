package app.badge.view

import app.media.model.Creator

import common.core.util.delegate.LazyFactory

class BadgeViewRegistry {

    val resourceLazy: Lazy<Creator> = LazyFactory.lazyViewModel {
        BadgeViewFactory
    }

    companion object {
        val instanceLazy = LazyFactory.lazyViewModel {
            BadgeViewRegistry()
        }
    }
}
