// Stand-in for the cloud SDK's portrait cut-out answer model (the AI cut-out service can't be had).
package app.net.connection.segment

class SegmentResult(private val resultImage: String?) {
    /** The cut-out, a base64 PNG. */
    fun getPath(): String = resultImage.orEmpty()
}
