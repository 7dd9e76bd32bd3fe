package app.news.model

import app.payload.parcel.MediaPayload

/**
 * 新闻列表状态
 */
class NewsListState {
    var items: List<MediaPayload>? = null
    var channelId: String = ""
    var tag: String = ""
    var pageNumber: Int = 1

    // The widget code's other names for the same state: the load step, the items and the top hot word
    var page: Int
        get() = pageNumber
        set(value) { pageNumber = value }
    val selector: Int get() = pageNumber
    var data: List<MediaPayload>?
        get() = items
        set(value) { items = value }
    var version: String
        get() = tag
        set(value) { tag = value }
}
