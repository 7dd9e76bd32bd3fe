package decimal.settings

import kotlin.ranges.IntRange as o00oooo

interface BoundedCache {
    val sliderPoints: List<o00oooo>

    fun toSliderIndex(value: Float): Int

    fun toStepIndex(value: Float): Int
}
