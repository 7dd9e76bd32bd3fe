/*
 * Fetches the image template list and the wallpaper config from the remote config service; each
 * call signs freshly built device parameters and returns only the response's data payload.
 */
package camera.http.repository

import app.config.sign.RequestSigner
import app.face.config.remote.ConfigApi
import app.network.http.NetworkClient
import app.strings.cipher.StringCipher
import app.face.config.remote.ImageList
import app.face.config.remote.ImgResponse

class ImageNetDataRepository {
    /**
     * Built on first use, so both fetches share one service instance.
     */
    private val apiLazy = lazy {
        // ConfigRetrofit's address (hidden) through the app's client; its cloud session set-up is not built
        NetworkClient.createService(StringCipher.decode(byteArrayOf(), 85), ConfigApi::class.java, null)
    }



    /**
     * The parameters are rebuilt on every call, so each request gets its own signature.
     */
    suspend fun getImageDataFromNet(): ImageList{
        return apiLazy.value.fetchImgConfig(RequestSigner.sign(
            RequestSigner.buildDeviceParams().toMutableList())
        ).data
    }


    suspend fun getWallpaperDataFromNet(): ImgResponse{
        return apiLazy.value.fetchWallConfig(RequestSigner.sign(
            RequestSigner.buildDeviceParams().toMutableList())
        ).data
    }
}
