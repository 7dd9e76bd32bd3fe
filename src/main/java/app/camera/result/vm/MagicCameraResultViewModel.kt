package app.camera.result.vm

import app.base.viewmodel.BaseViewModel
import support.live.Emitter

/** View model of the effect result page: [resultLiveData] carries the effect's result image, base64. */
class MagicCameraResultViewModel : BaseViewModel() {
    val resultLiveData = Emitter<String>()
}
