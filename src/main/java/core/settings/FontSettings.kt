package core.settings

/** Font size level from the font scale picked on the level page (the system's until then): 0 regular, 1 large, 2 extra large. */
class FontSettings(private val scale: Float) {

    fun level(): Int = when {
        scale < 1.15f -> 0
        scale < 1.3f -> 1
        else -> 2
    }

    companion object {
        @JvmStatic
        fun current() = FontSettings(LevelSettings.getInstance().valueHolder.value)
    }
}
