/*
 * Holds an animation's name, image folder and zip path, which defaults to empty.
 */
package app.weather.model

data class LottieAnim(
        val name: String,
        val imageDir: String,
        val zipPath: String = ""
)
