package decimal.settings

import oo0oo0OO.oOo00OoO.o00oooo

interface BoundedCache {
    fun getSliderPoints(): List<o00oooo>

    fun toSliderIndex(value: Float): Int

    fun toStepIndex(value: Float): Int
}
