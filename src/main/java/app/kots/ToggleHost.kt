package app.kots

/** A screen with a busy state that an ad's result switches off. */
interface ToggleHost {
    fun setToggled(on: Boolean)
}
