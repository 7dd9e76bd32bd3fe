/*
 * Pairs progress Stats with a phrase Range for one observer update.
 */
package app.phrase.model

data class PhraseUpdate(
    val progress: Stats,
    val phrase: Range
)
