package app.phrase.model

/** Phrases seen (min) and phrases learnt (max). */
data class Range(
    var min: Int = 0,
    var max: Int = 0
)
