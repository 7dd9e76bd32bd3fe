/*
 * ViewModel that, as soon as it is constructed, fetches wallpaper data on an IO coroutine and
 * pushes the single response to two emitters, so different screens can observe it.
 */
package app.wallpaper.viewmodel

import app.feature.modules.base.mvvm.ViewModelBase as BaseViewModel
import app.face.config.remote.ImgResponse
import camera.http.repository.ImageNetDataRepository
import kotlinx.coroutines.Dispatchers
import support.live.Emitter

class WallpaperViewModel : BaseViewModel() {

    /**
     * 后台数据仓库,用来获取后台数据
     */
    private val repository by lazy { ImageNetDataRepository() }

    /**
     * 传递壁纸数据，以备其他数据使用
     */
    val wallpaper = Emitter<ImgResponse>()


    /**
     * 传递壁纸数据，以备其他数据使用
     */
    val preview = Emitter<ImgResponse>()

    /**
     * 传递壁纸类型列表数据，以备其他数据使用
     */
    val categories = Emitter<List<String>>()

    /**
     * 在后台协程中加载壁纸数据
     */
    private fun initAndLoadData() {
        launch(Dispatchers.IO) {
            // 从后台获取壁纸数据
            val response =
                repository.getWallpaperDataFromNet()

            // 将后台数据传递到界面更新界面
            wallpaper.emit(response)
            // Both emitters receive the same response object.
            preview.emit(response)
        }
    }

    init {
        // This runs after the property initializers above, so the emitters already exist when the
        // coroutine emits. The lazy repository is first built inside that coroutine.
        initAndLoadData()
    }
}
