/*
 * Holds one page's metadata, checksum and content as a data class, where etag and content are the
 * only fields that can be reassigned.
 */
package app.cache.model

import support.strings.StringDecoder

data class PageEntry(
    val pageId: Long? = 0,

    val url: String?,
    val title: String?,
    val total: Int?,
    val size: Int?,
    val path: String?,

    var etag: String?,
    var content: String? = StringDecoder.decode(byteArrayOf(), 110),     // 使用 String 类型来存储内容
    val version: Int?,
    val checksum: String? = ""
)
