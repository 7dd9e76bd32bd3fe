/*
 * Holds the nullable string that ItemAdapter hands Glide to load.
 */
package app.ui.list2

data class ItemModel(
    val text: String?
)
