package app.params.store.core.access.ext

import app.platform.sdk.base.data.registry.RouteRegistry

/** The value handed to the page under [key] in [store], or null. */
fun takeParam(store: RouteRegistry, key: String): Any? = store.get(key)
