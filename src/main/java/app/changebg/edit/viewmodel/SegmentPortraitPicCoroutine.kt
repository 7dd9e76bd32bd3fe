/*
 * Sends a portrait path to the cloud segmentation client and posts the path from the reply to
 * sourcePath, which stickerState also exposes. The shared session must be initialized before its
 * client is used. The reply text is parsed with the client's Gson into a typed response. Only
 * malformed JSON is caught, and it is rethrown as the SDK exception, while other failures
 * propagate unchanged.
 */
package app.changebg.edit.viewmodel

import app.serverclock.net.AuthSession
import app.net.connection.SegmentResultTypeToken
import app.net.connection.segment.SegmentRequest
import app.net.connection.segment.SegmentResult
import com.mc.cpyr.cloud.common.ApiResponse
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import support.strings.StringDecoder

suspend fun ChangeBgEditViewModel.segmentPortraitPic(portraitPath: String) {
    var jsonResult = ""
    val apiResponse: ApiResponse<SegmentResult>
    val segmentInstance = AuthSession.instance
    segmentInstance.ensureInitialized()
    val segmentRequest = SegmentRequest().apply {
        setPortraitPath(portraitPath)
    }
    val segmentAPI = segmentInstance.client
    try {
        val token = SegmentResultTypeToken(segmentAPI).getType()
        jsonResult = segmentAPI.sendRequest(segmentRequest, ByteStringDecoder.decode(byteArrayOf(), 2))
        apiResponse = segmentAPI.gson.fromJson(jsonResult, token)
    } catch (e: JsonSyntaxException) {
        // The message carries the raw response text followed by the parser error
        val builder = StringBuilder()
        // The raw reply is put into the message so an unparseable response can be inspected.
        LogUtil.appendDecoded(byteArrayOf(), 70, builder, jsonResult)
        throw TencentCloudSDKException(
            builder.append(StringDecoder.decode(byteArrayOf(), 242)).append(e.message).toString()
        )
    }
    val segmentResult: SegmentResult = apiResponse.response
    // Nothing is posted if either call throws.
    sourcePath.post(segmentResult.getPath())
}
