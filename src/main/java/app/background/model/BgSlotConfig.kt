/*
 * A data class whose size and enabled fields default to 50 and true, with a timestamp base whose
 * touch also resets size.
 */
package app.background.model

import app.json.Timestamp

data class BgSlotConfig(
    var size: Int = 50,
    var enabled: Boolean = true
): Timestamp() {
    override fun touch() {
        super.touch()
        // This runs after the base touch, so size goes back to 50 whatever it held before, while
        // enabled is left alone.
        size = 50
    }
}
