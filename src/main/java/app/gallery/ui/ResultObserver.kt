/*
 * Casts each observed LiveData value to the remote ImageList config and passes it, with the key,
 * to the owner's view model to build grid items.
 */
package app.gallery.ui

import app.face.config.remote.ImageList as RemoteFaceConfig
import androidx.lifecycle.Observer

class ResultObserver<T>(private val owner: CameraPageFragment, private val key: String) : Observer<T> {
    override fun onChanged(remoteFaceConfig: T) {
        val config = remoteFaceConfig as RemoteFaceConfig
        owner.viewModel.buildGridItems(config,
                            key)
    }
}
