/*
 * Bundles an index and total count, two Record spans, phrase text, examples and hints.
 */
package app.phrase.model

import app.cache.entity.Record

data class PhraseInfo(
    val currentIndex: Int,
    val totalCount: Int,
    val firstSpan: Record,
    val secondSpan: Record,
    val phraseText: String,
    val examples: List<Answer>,
    val hints: List<Token>
)
