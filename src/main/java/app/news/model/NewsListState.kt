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
}
