/*
 * Pairs a condition name with its suspending check; priority defaults to 1 and is left out of
 * equals and copy.
 */
package app.data.model

// 数据类
data class PopupCondition(
    val name: String,
    val check: suspend () -> Boolean
) {
    var priority: Int = 1
}
