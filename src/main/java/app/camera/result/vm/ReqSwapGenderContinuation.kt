/*
 * Sends an image path and a requested gender to a cloud endpoint through the shared AuthSession
 * client and publishes the returned image on resultLiveData. A LoadNewsAction carries the image, a
 * result type and one ItemRequest holding the gender. The JSON reply is parsed into
 * ApiResponse<BoundedCache>, and its resultImage is emitted. A parse failure is rethrown as a
 * TencentCloudSDKException carrying the raw body, and other exceptions from the call propagate
 * unchanged.
 */
package app.camera.result.vm

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.serverclock.net.AuthSession
import com.mc.cpyr.cloud.common.ApiResponse
import com.mc.cpyr.cloud.face.model.BoundedCache
import com.mc.cpyr.cloud.face.model.ItemRequest
import com.mc.cpyr.cloud.face.model.LoadNewsAction
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import java.lang.reflect.Type

suspend fun MagicCameraResultViewModel.reqSwapGender(
    gender: Long,
    imagePath: String,
) {
    val session = AuthSession.instance
    session.prepare()
    val request = LoadNewsAction()
    val item = ItemRequest()
    item.setGender(gender)
    request.setImage(imagePath)
    request.setResultType(ByteStringDecoder.decode(byteArrayOf(), 153))
    // The items array always holds exactly one entry, and that entry sets only the gender.
    request.setItems(arrayOf(item))
    val client = session.client
    var json = ""
    val response: ApiResponse<BoundedCache>
    try {
        // The TypeToken keeps the BoundedCache type argument, which erasure would otherwise lose,
        // so Gson can build the nested payload.
        val type: Type = object : TypeToken<ApiResponse<BoundedCache>>() {}.type
        json = client.call(request, ByteStringDecoder.decode(byteArrayOf(), 231))
        response = client.gson.fromJson(json, type)
    } catch (e: JsonSyntaxException) {
        // Malformed responses are rethrown with the raw body attached
        val message = StringBuilder()
        // The message is assembled from the raw json through LogUtil.appendDecoded, and the
        // parser's own message is appended after it.
        LogUtil.appendDecoded(byteArrayOf(), 139, message, json)
        throw TencentCloudSDKException(
            message.append(ByteStringDecoder.decode(byteArrayOf(), 105)).append(e.message).toString()
        )
    }
    val data: BoundedCache = response.response
    // The catch never returns normally, so this line runs only when parsing has succeeded.
    resultLiveData.emit(data.resultImage)
}
