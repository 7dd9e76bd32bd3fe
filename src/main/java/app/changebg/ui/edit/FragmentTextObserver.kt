/*
 * Treats each emitted value as a path string, logs it, and shows the item adapter dialog over the
 * activity. It then hands the path to ChangeCacheBgBlock on the IO dispatcher. The dialog is shown
 * first, so it is already up while the background work runs.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventDispatcher
import app.changebg.edit.viewmodel.ChangeCacheBgBlock
import app.base.log.LogFactory as Logger
import kotlinx.coroutines.launch
import support.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class FragmentTextObserver<T> (private val fragment: BackgroundEditActivity): Observer<T> {
    override fun onChanged(result: T?) {
        // The cast throws if the value is null or not a String.
        val path: String = result as String
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 204))
        Logger.get().i(StringDecoder.decode(byteArrayOf(), 221))
        val dialog = fragment.itemAdapter
        val supportFragmentManager = fragment.supportFragmentManager
        dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 94))
        val viewModel = fragment.backgroundViewModel
        // processes the received path in the background
        GlobalScope.launch(Dispatchers.IO, block = ChangeCacheBgBlock(viewModel, fragment, path, 0, -1, null))
    }
}
