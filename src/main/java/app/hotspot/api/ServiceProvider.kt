/*
 * Holds one lazily created HotspotApi, so ServiceCreator runs only on first access; Kotlin's
 * default lazy is synchronized.
 */
package app.hotspot.api

object ServiceProvider {
    val service by lazy { ServiceCreator() }

}
