/*
 * Holds an album name together with its list of photos.
 */
package app.gallery.model

data class Album(
        val name: String,
        val items:List<Photo>
)
