/*
 * Sets every base-class switch from a stored config. The constructor builds a lookup key from a
 * byte array, reads the JSON string list stored under that key and lowercases its entries. It then
 * gives each key one of two decoded values, depending on whether the list contains it.
 */
package app.ads.config

import app.config.model.ConfigStore
import app.util.text.codec.bytes.ByteStringDecoder
import jsonkit.util.parse.JsonUtils
import support.strings.StringDecoder
import java.util.Locale

/**
 * [广告配置] 根据配置列表设置各广告开关
 */
class DefaultAdConfig : RefreshListener() {
    /** [内部方法] 按配置列表是否包含代号设置每个开关 */
    init {
        // 解码配置键
        val bytes = byteArrayOf()
        var index = if (bytes.isEmpty()) 0 else 16
        // Walks from the top index down to 1, XOR-ing each byte with the one before it. The first
        // byte is then XOR-ed with 25.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        if (bytes.isNotEmpty()) bytes[0] = (25 xor bytes[0].toInt()).toByte()
        val config = ConfigStore.instance.lookup(String(bytes, Charsets.UTF_8))
        val list = if (config.isNotEmpty()) {
            // A null parse result becomes an empty list, so every key then gets the non-member
            // value.
            JsonUtils.parseList(config, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
        } else {
            listOf()
        }

        keys.forEach { key ->
            overrides[key] = if (list.contains(key)) {
                StringDecoder.decode(byteArrayOf(), 85)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 151)
            }
        }
    }

    /** [内部方法] 获取开关的状态数据字符串 */
    override fun toString(): String {
        return keys.joinToString { "${codeNames[it] ?: it}:${if (getOverride(it) == ByteStringDecoder.decode(byteArrayOf(), 34)) ByteStringDecoder.decode(byteArrayOf(), 188) else ByteStringDecoder.decode(byteArrayOf(), 70)}" }
    }
}
