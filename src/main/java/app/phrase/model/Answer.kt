package app.phrase.model

/** One cell of the 4x4 puzzle grid: its character ([text]), whether it is the blank to fill ([correct]), the character put there ([hint]) and its position. */
data class Answer(
    val text: String? = null,
    val correct: Boolean = false
) {
    var hint: String? = null
    var index: Int? = null
}
