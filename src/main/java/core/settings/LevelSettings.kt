package core.settings

import android.content.res.Resources
import app.storage.MmkvStore
import support.live.Emitter
import kotlin.math.roundToInt

/** The font size level the user picks on the level page (0 regular, 1 large, 2 extra large), kept as a font scale. */
class LevelSettings private constructor() {

    /** The chosen font scale; the system's until one is picked. */
    inner class ValueHolder {
        val value: Float
            get() = MmkvStore.getInstance().kv.decodeInt(KEY, -1).let {
                if (it < 0) Resources.getSystem().configuration.fontScale else it / 100f
            }

        // kept in hundredths
        fun update(scale: Float) {
            MmkvStore.getInstance().kv.encode(KEY, (scale * 100).roundToInt())
        }
    }

    val valueHolder = ValueHolder()

    fun currentLevel(): Int = FontSettings(valueHolder.value).level()

    fun valueForLevel(level: Int): Float = SCALES[level.coerceIn(0, SCALES.size - 1)]

    /** A level's font scale, as the ad config's level names it. */
    fun getValue(level: Int): Float = valueForLevel(level)

    /** The chosen font scale as a live value: a value set here is kept as the choice. */
    val current: Emitter<Float> = object : Emitter<Float>() {
        override fun setValue(value: Float) {
            valueHolder.update(value)
            super.setValue(value)
        }
    }

    companion object {
        private const val KEY = "level_font_scale"
        private val SCALES = floatArrayOf(1.0f, 1.15f, 1.3f)
        private val settings by lazy { LevelSettings() }

        @JvmStatic
        fun getInstance(): LevelSettings = settings
    }
}
