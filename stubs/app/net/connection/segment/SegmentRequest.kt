// Stand-in for the cloud SDK's portrait cut-out request model (the AI cut-out service can't be had).
package app.net.connection.segment

class SegmentRequest {
    private var portraitPath: String? = null

    fun setPortraitPath(path: String?) {
        portraitPath = path
    }

    fun getPortraitPath(): String? = portraitPath
}
