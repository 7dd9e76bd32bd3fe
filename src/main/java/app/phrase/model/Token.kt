package app.phrase.model

/** One character offered as the answer, and its position in the choices. */
data class Token(
    val label: String
) {
    var position: Int = 0
    var enabled: Boolean = true
}
