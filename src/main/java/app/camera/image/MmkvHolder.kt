package app.camera.image

import logging.LogFactory
import util.strings.ByteStringDecoder

object MmkvHolder {
    val KEY = ByteStringDecoder.decode(byteArrayOf(), 204)
    fun getStore(): LogFactory.HomeTracker {
        return LogFactory.obtain(KEY)
    }
}
