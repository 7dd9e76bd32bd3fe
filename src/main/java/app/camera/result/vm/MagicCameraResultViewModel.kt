package app.camera.result.vm

/** View model of the effect result page (the page creates an [AgeChangeViewModel]): its `resultLiveData` carries the result image, base64. */
typealias MagicCameraResultViewModel = AgeChangeViewModel
