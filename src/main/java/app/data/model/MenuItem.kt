/*
 * Holds one menu entry's texts and result flag. selectedIndex and label live in the class body, so
 * equals and hashCode ignore them.
 */
package app.data.model

import support.strings.StringDecoder

data class MenuItem(
    val type: Int,
    val tag: String,
    val primaryText: CharSequence,
    var secondaryText: CharSequence,
    var hint: CharSequence,
    var detail: CharSequence,
    var extra: CharSequence,
    var summary: CharSequence,
    var subtitle: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1 and also serves as id.
     */
    var selectedIndex = -1

    // the scene id the manager keys its handler by
    val id: Int get() = selectedIndex

    var label: CharSequence = StringDecoder.decode(byteArrayOf(), 0x42)
}
