package camera.http.repository

import app.config.sign.RequestSigner
import app.face.config.remote.ConfigApi
import app.face.config.remote.ConfigRetrofit
import app.face.config.remote.ImageList
import app.face.config.remote.ImgResponse

class ImageNetDataRepository {
    val apiLazy = lazy {
        ConfigRetrofit.lazyInstance.value
            .service.value
            .create(ConfigApi::class.java)
    }



    suspend fun getImageDataFromNet(): ImageList{
        return apiLazy.value.getImageData(RequestSigner.sign(
            RequestSigner.buildDeviceParams())
        ).data
    }


    suspend fun getWallpaperDataFromNet(): ImgResponse{
        return apiLazy.value.getWallpaperData(RequestSigner.sign(
            RequestSigner.buildDeviceParams())
        ).data
    }
}
