/*
 * Supplies the badge view creator and one shared registry, both created lazily through
 * LazyFactory.
 */
package app.badge.view

import app.media.model.Creator

import shared.lazy.core.delegate.LazyFactory

class BadgeViewRegistry {

    val resourceLazy: Lazy<Creator> = LazyFactory.create {
        BadgeViewFactory
    }

    companion object {
        val instanceLazy = LazyFactory.create {
            BadgeViewRegistry()
        }
    }
}
