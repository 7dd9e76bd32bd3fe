/*
 * Holds a mutable playlist record, with equals and hashCode over all eight properties. items
 * compare element by element through MediaItem.equals. sentinel compares by identity, so two
 * playlists match only when they share one Sentinel instance or both have none.
 */
package app.media.model

import android.graphics.drawable.Drawable
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 播放列表模型。
 */
class Playlist(
    var playlistId: Int? = 1,
    var name: String = "",
    var summary: String = "",
    var icon: Drawable? = null,
    var createdAt: Long = 0L,
    var sentinel: Sentinel? = null,
    var items: List<MediaItem>? = null,
    var order: Int = -1,
) {

    /**
     * Returns playlistId, which defaults to 1 and may be null.
     */
    fun getType(): Int? = playlistId

    /**
     * 返回歌单的摘要信息。
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 219)).append(playlistId)
        sb.append(StringDecoder.decode(byteArrayOf(), 157)).append(name)
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 12)).append(summary)
        sb.append(StringDecoder.decode(byteArrayOf(), 54)).append(createdAt)
        // Prints the item count, or null when items is null, rather than the items themselves.
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 55)).append(items?.size)
        return sb.toString()
    }

    /**
     * 比较两个歌单字段是否一致。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false
        return playlistId == other.playlistId &&
            name == other.name &&
            summary == other.summary &&
            icon == other.icon &&
            createdAt == other.createdAt &&
            sentinel == other.sentinel &&
            items == other.items &&
            order == other.order
    }

    /**
     * 计算歌单哈希值。
     */
    override fun hashCode(): Int {
        // A null playlistId, icon, sentinel or items each adds 0. For example, playlistId 1 and a
        // name hashing to 5 give 1*31+5 = 36 after the second step.
        var h = playlistId?.hashCode() ?: 0
        h = h * 31 + name.hashCode()
        h = h * 31 + summary.hashCode()
        h = h * 31 + (icon?.hashCode() ?: 0)
        h = h * 31 + createdAt.hashCode()
        h = h * 31 + (sentinel?.hashCode() ?: 0)
        h = h * 31 + (items?.hashCode() ?: 0)
        h = h * 31 + order
        return h
    }
}
