/*
 * A shared singleton for any place that needs a (Float) -> Unit callback but should not react to
 * it.
 */
package decimal.settings

/**
 * 忽略收到的值
 */
object NoOpFloatListener : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }

}
