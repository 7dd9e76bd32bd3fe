package app.main.feature.news.data

/**
 * Resolves the content SDK's user id for a provider's secret.
 */
class ArticleIdViewModel {

    /** The id service's address is hidden in the given code, so no id is resolved. */
    suspend fun fetchArticleId(secret: String): String? = null
}
