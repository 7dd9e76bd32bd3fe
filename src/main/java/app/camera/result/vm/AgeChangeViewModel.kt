/*
 * Runs an AI age-change request on the IO dispatcher and publishes the resulting image URL through
 * resultLiveData. changeAgePic waits for the shared AuthSession, builds a ChangeAgeRequest holding
 * the image path and one ImageItem whose id is the age, and passes it to service.requestToJson.
 * The returned string is parsed as ApiResponse<ChangeAgeResponse>, and malformed JSON is rethrown
 * as TencentCloudSDKException with the received text in its message.
 */
package app.camera.result.vm

import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.base.viewmodel.BaseViewModel
import app.serverclock.net.AuthSession
import app.serverclock.net.client.ReceiveClickListener
import app.face.config.remote.ApiResponse
import app.serverclock.net.client.model.ChangeAgeRequest
import app.serverclock.net.client.model.ImageItem
import app.serverclock.net.client.model.ChangeAgeResponse
import support.live.Emitter
import support.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * AI变年龄ViewModel
 */
class AgeChangeViewModel:BaseViewModel(){

     val resultLiveData = Emitter<String>()
    /**
     * AI变年龄
     */
    fun changeAgePic(age: Long, path: String) {
        launch(Dispatchers.IO) {
            // The session is initialised and awaited before service is read below.
            val session = AuthSession.instance.apply { ensureInitialized() }
            session.awaitReady()
            val request = ChangeAgeRequest().apply {
                setPath(path)
                setType(ByteStringDecoder.decode(byteArrayOf(), 128))
                setItems(
                    arrayOf(
                        ImageItem().apply { setId(age) }
                    )
                )
            }
            val service = session.service!!

            // Declared outside try so the catch block can put the received text into the error
            // message.
            var reqBody: String = ""
            val respBody = try {
                val gson = service.gson
                val type = ReceiveClickListener(service).getType()
                reqBody = service.requestToJson(request, StringDecoder.decode(byteArrayOf(), 97))
                gson.fromJson<ApiResponse<ChangeAgeResponse>>(
                    reqBody,
                    type
                )
            } catch (e: JsonSyntaxException) {
                val builder = StringBuilder()
                LogUtil.appendDecoded(byteArrayOf(), 206, builder, reqBody)
                throw TencentCloudSDKException(builder.append(ByteStringDecoder.decode(byteArrayOf(), 139)).append(e.message).toString())
            }
            val bizResult = respBody.data
            val result: ChangeAgeResponse = bizResult
            // Only the image URL reaches observers.
            resultLiveData.emit(result.imageUrl)
        }
    }
}
