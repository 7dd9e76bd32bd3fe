package app.main.feature.news.data

/**
 * Resolves the content SDK's user id for a provider's secret.
 */
class ArticleIdViewModel {

    /** The id service's address is hidden, so no id is resolved. */
    suspend fun fetchArticleId(secret: String): String? = null
}
