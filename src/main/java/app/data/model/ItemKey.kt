/*
 * Key made of a timestamp and a slot; rowId is declared in the body, so equals and hashCode ignore
 * it.
 */
package app.data.model

data class ItemKey(
    val timestamp: Long,
    val slot: Int
) {
    var rowId: Int? = null
}
