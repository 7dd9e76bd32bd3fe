package app.news.model

import app.ui.host.api.Navigator
import app.ui.render.Renderer

/**
 * 缓存 Key
 */
data class NewsCacheKey(
    val newsId: String,
    val firstSource: Renderer?,
    val secondSource: Renderer?
) {
    // 不参与 equals / hashCode / toString
    var navigator: Navigator? = null
}
