package app.ads.config

import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * [广告配置] 广告开关配置的基类
 */
abstract class AdConfigBase {
    /** [内部数据结构] 广告代号到名称的映射 */
    val codeNames: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 129) to ByteStringDecoder.decode(byteArrayOf(), 196),
        StringDecoder.decode(byteArrayOf(), 104) to ByteStringDecoder.decode(byteArrayOf(), 41),
        StringDecoder.decode(byteArrayOf(), 106) to StringDecoder.decode(byteArrayOf(), 167),
        StringDecoder.decode(byteArrayOf(), 178) to StringDecoder.decode(byteArrayOf(), 1),
    )

    /** [内部数据结构] 每个广告代号的开关值，由子类填充 */
    val overrides = HashMap<String, String>()

    /** [内部数据结构] 存储每个广告的代号，用于遍历 */
    val keys: List<String> = codeNames.keys.toList()

    /** 获取代号对应的开关值，未设置或为空时返回默认值 */
    fun getOverride(key: String): String =
        overrides[key]?.takeIf { it.isNotEmpty() } ?: ByteStringDecoder.decode(byteArrayOf(), 147)
}
