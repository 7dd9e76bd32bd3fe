/*
 * Hands out a LogFactory tracker for a fixed key. Every accessor routes through getStore, which
 * calls LogFactory.create on each access.
 */
package app.camera.image

import app.base.log.LogFactory
import app.util.text.codec.bytes.ByteStringDecoder

object MmkvHolder {
    val KEY = ByteStringDecoder.decode(byteArrayOf(), 204)
    @JvmStatic
    fun getInstance(): LogFactory.HomeTracker = getStore()

    @get:JvmName("store")
    val store: LogFactory.HomeTracker get() = getStore()

    @get:JvmName("instanceTracker")
    val instance: LogFactory.HomeTracker get() = getStore()

    fun logger(): LogFactory.HomeTracker = getStore()

    fun getStore(): LogFactory.HomeTracker {
        return LogFactory.create(KEY)
    }
}
