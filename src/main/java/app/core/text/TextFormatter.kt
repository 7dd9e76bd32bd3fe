package app.core.text

object TextFormatter {
    // Normalises a stored relative path: trimmed, with forward slashes
    fun format(text: String): String = text.trim().replace('\\', '/')
}
