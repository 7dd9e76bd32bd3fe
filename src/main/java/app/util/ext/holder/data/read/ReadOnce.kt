package app.util.ext.holder.data.read

import app.platform.sdk.base.data.registry.RouteRegistry

/** The value handed to the page under [key], when it is a [T]; else null. */
inline fun <reified T> RouteRegistry.readOnce(key: String): T? = get(key) as? T
