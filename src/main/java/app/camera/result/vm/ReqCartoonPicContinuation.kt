/*
 * Sends an image path to a cartoon endpoint through the shared AuthSession client and publishes
 * the returned image on resultLiveData. The steps run in order: prepare the session, build a
 * CartoonRequest, call the client, parse the JSON into ApiResponse<CartoonData>, and emit
 * resultImage. A JsonSyntaxException becomes a TencentCloudSDKException that carries the raw body,
 * and any other exception from the call propagates unchanged.
 */
package app.camera.result.vm

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.serverclock.net.AuthSession
import com.mc.cpyr.cloud.common.ApiResponse
import com.mc.cpyr.cloud.face.model.CartoonData
import com.mc.cpyr.cloud.face.model.CartoonRequest
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import java.lang.reflect.Type

suspend fun MagicCameraResultViewModel.reqCartoonPic(imagePath: String) {
    val session = AuthSession.instance
    session.prepare()
    val request = CartoonRequest()
    request.setImage(imagePath)
    request.setResultType(ByteStringDecoder.decode(byteArrayOf(), 41))
    val client = session.client
    // This is declared outside the try so the catch block can put whatever body was received into
    // the error message.
    var json = ""
    val response: ApiResponse<CartoonData>
    try {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds CartoonData
        // instead of losing it to erasure.
        val type: Type = object : TypeToken<ApiResponse<CartoonData>>() {}.type
        json = client.call(request, ByteStringDecoder.decode(byteArrayOf(), 76))
        // The catch always throws, so the compiler knows this val is definitely assigned when it
        // is read afterwards.
        response = client.gson.fromJson(json, type)
    } catch (e: JsonSyntaxException) {
        // Malformed responses are rethrown with the raw body attached
        val message = StringBuilder()
        LogUtil.appendDecoded(byteArrayOf(), 46, message, json)
        throw TencentCloudSDKException(
            message.append(ByteStringDecoder.decode(byteArrayOf(), 150)).append(e.message).toString()
        )
    }
    val result: CartoonData = response.response
    // Only resultImage is published, and the other CartoonData fields are not used here.
    resultLiveData.emit(result.resultImage)
}
