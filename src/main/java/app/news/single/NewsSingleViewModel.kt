package app.news.single

/** The single feed's view model is [FeedSource]. */
typealias NewsSingleViewModel = FeedSource
