package app.cache

import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.log.LogFactory

/**
 * String cache aliasing based on start chars.
 */
class PrefixStringMap {
    val entries = HashMap<String, String>();

    /**
     * Passes the value stored under a key that [prefixKey] starts with to [callback];
     * passes "" when no key matches or the matching value is empty.
     */
    @Synchronized
    fun findByPrefix(prefixKey: String, callback: (String) -> Unit) {
        for (key in entries.keys) {
            if (prefixKey.startsWith(key)) {
                val value = entries[key] ?: ""
                if (value.isNotEmpty()) {
                    val logger = LogFactory.forTag(StringDecoder.decode(byteArrayOf(), 17))
                    logger.debug("$prefixKey${ByteStringDecoder.decode(byteArrayOf(), 229)}$value")
                    callback.invoke(value)
                    return
                }
                break
            }
        }
        val logger = LogFactory.forTag(StringDecoder.decode(byteArrayOf(), 17))
        logger.warn("$prefixKey${StringDecoder.decode(byteArrayOf(), 141)}")
        callback.invoke("")
    }

    @Synchronized
    fun put(prefixKey: String, value: String) : PrefixStringMap {
        entries.set(prefixKey, value)
        val logger = LogFactory.forTag(StringDecoder.decode(byteArrayOf(), 17))
        logger.debug("${ByteStringDecoder.decode(byteArrayOf(), 229)}$entries")
        return instance
    }

    // static portions
    companion object {
        val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefixStringMap() }
        val instance: PrefixStringMap get() = instanceLazy.value
    }

}
