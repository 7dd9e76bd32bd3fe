/*
 * Maps a current value to a random draw range and to a step index, and both shrink as the value
 * rises toward 90.
 */
package decimal.settings

import kotlin.random.Random
import decimal.settings.BoundedCache as SliderMapper

/**
 * 概率表
 **/
class ProbabilityTable : SliderMapper {

    /**
     * The getter builds a new six-range list on every read, and toSliderIndex picks among its
     * entries.
     */
    override val sliderPoints: List<IntRange>
        get() = listOf(
            IntRange(400, 600), IntRange(300, 400), IntRange(200, 300),
            IntRange(100, 200), IntRange(30, 50), IntRange(10, 25)
        )

    override fun toSliderIndex(value: Float): Int {
        // The ranges are closed and share their edges, so the earlier branch wins: 40 gives 0 and
        // 50 gives 1. Negative values reach the final else and give 5.
        return if (value in 0f..40f) {
            0
        } else if (value in 40f..50f) {
            1
        } else if (value in 50f..60f) {
            2
        } else if (value in 60f..70f) {
            3
        } else if (value in 70f..80f) {
            4
        } else if (value >= 80f) {
            5
        } else {
            5
        }
    }

    override fun toStepIndex(value: Float): Int {
        // A value of 45 draws from 3..7. Values from just over 70 up to 80 give 2, and anything
        // outside 0..90 gives 1.
        if (value in 0f..40f) {
            return (7..15).random(Random.Default)
        } else if (value in 40f..50f) {
            return (3..7).random(Random.Default)
        } else if (value in 50f..60f) {
            return (2..5).random(Random.Default)
        } else if (value in 60f..70f) {
            return (2..3).random(Random.Default)
        } else if (value in 70f..80f) {
            return 2
        } else if (value in 80f..90f) {
            return (1..2).random(Random.Default)
        }
        return 1
    }


}
