package app.gallery.ui

import app.magic.camera.data.remote.RemoteFaceConfig
import support.lifecycle.Observer

class ResultObserver<T>(private val owner: CameraPageFragment, private val key: String) : Observer<T> {
    override fun onChanged(remoteFaceConfig: T) {
        val config = remoteFaceConfig as RemoteFaceConfig
        owner.getViewModel().buildGridItems(config,
                            key)
    }
}
