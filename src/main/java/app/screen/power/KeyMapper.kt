package app.screen.power

/** Maps a scene's key to the ad unit it shows; the scene keys name their ad units directly. */
object KeyMapper {

    fun map(key: String): String = key.trim()
}
