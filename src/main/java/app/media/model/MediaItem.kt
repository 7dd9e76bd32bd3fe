/*
 * Holds the mutable fields of one media entry. equals and hashCode read the same twelve
 * properties, so items that compare equal hash equally. Because every property is var, changing
 * one after storing an item in a hash-based collection leaves it under a stale hash.
 */
package app.media.model

import android.net.Uri
import app.util.text.codec.bytes.ByteStringDecoder
import app.platform.model.record.AnalyseRecord
import support.strings.StringDecoder

/**
 * 媒体文件实体。
 */
class MediaItem(
    var mediaId: String = "",
    var position: Int = 0,
    var sortOrder: Int = 0,
    var title: String = "",
    var artist: String = "",
    var sizeBytes: Long = 0L,
    var dateAdded: Long = 0L,
    var album: String = "",
    var source: AnalyseRecord? = null,
    var playbackState: Int = -1,
    var contentUri: Uri? = null,
    var description: String = "",
) {

    /**
     * 输出媒体文件摘要信息。
     */
    override fun toString(): String {
        // Each label comes from a decoder call and is followed by its field's value. Only seven
        // properties appear, so items that differ in size, source, state, URI or description print
        // the same.
        val sb = StringBuilder()
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 91)).append(mediaId)
        sb.append(StringDecoder.decode(byteArrayOf(), 69)).append(position)
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 107)).append(sortOrder)
        sb.append(StringDecoder.decode(byteArrayOf(), 30)).append(title)
        sb.append(StringDecoder.decode(byteArrayOf(), 146)).append(artist)
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 226)).append(dateAdded)
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 121)).append(album)
        return sb.toString()
    }

    /**
     * 比较两个媒体文件字段是否一致。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The same instance returns true at once, and any other type, null included, returns
        // false.
        if (other !is MediaItem) return false
        return mediaId == other.mediaId &&
            position == other.position &&
            sortOrder == other.sortOrder &&
            title == other.title &&
            artist == other.artist &&
            sizeBytes == other.sizeBytes &&
            dateAdded == other.dateAdded &&
            album == other.album &&
            source == other.source &&
            playbackState == other.playbackState &&
            contentUri == other.contentUri &&
            description == other.description
    }

    /**
     * 计算媒体文件哈希值。
     */
    override fun hashCode(): Int {
        // Folds each field into a hash with multiplier 31, in the order equals compares them,
        // wrapping on Int overflow. For example, if mediaId hashes to 10, position 2 gives 312,
        // then sortOrder 3 gives 9675.
        var h = mediaId.hashCode()
        h = h * 31 + position
        h = h * 31 + sortOrder
        h = h * 31 + title.hashCode()
        h = h * 31 + artist.hashCode()
        h = h * 31 + sizeBytes.hashCode()
        h = h * 31 + dateAdded.hashCode()
        h = h * 31 + album.hashCode()
        // A null source or contentUri adds 0, which matches equals treating two nulls as equal.
        h = h * 31 + (source?.hashCode() ?: 0)
        h = h * 31 + playbackState
        h = h * 31 + (contentUri?.hashCode() ?: 0)
        h = h * 31 + description.hashCode()
        return h
    }
}
