/*
 * Observes events and, for each successful one, launches SegmentPortraitPicCoroutine on the IO
 * dispatcher through the host's background view model, using the source of the event's FaceSample
 * payload.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.changebg.edit.viewmodel.SegmentPortraitPicCoroutine
import app.core.common.event.Event
import app.net.connection.FaceSample
import kotlinx.coroutines.Dispatchers

class StateObserver<T>(val host: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Event<*>?
        if (event != null && event.isSuccess()) {
            val sample = event.payload as FaceSample?
            val viewModel = host.backgroundViewModel
            val counter = BackgroundEditActivity.counter
            // A successful event with a null payload throws here, because the source is
            // force-unwrapped.
            val source = sample?.source!!
            viewModel.launch(
                Dispatchers.IO,
                block = SegmentPortraitPicCoroutine(viewModel, source, null)
            )
        }
    }
}
