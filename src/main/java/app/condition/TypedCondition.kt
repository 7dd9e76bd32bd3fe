/*
 * Pairs an integer type key with a no-argument Boolean predicate.
 */
package app.condition

data class TypedCondition(
    val type: Int,
    val predicate: () -> Boolean
)
