/*
 * Holds a download's name, url and path, each defaulting to empty.
 */
package app.download.model

data class DownloadTarget(
    var name: String = "",
    var url: String = "",
    var path: String = ""
)
