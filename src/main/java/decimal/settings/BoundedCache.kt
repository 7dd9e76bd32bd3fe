/*
 * Interface for mapping float values to slider and step indices, with slider ranges.
 */
package decimal.settings

import kotlin.ranges.IntRange

interface BoundedCache {
    val sliderPoints: List<IntRange>

    fun toSliderIndex(value: Float): Int

    fun toStepIndex(value: Float): Int
}
