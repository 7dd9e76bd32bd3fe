/*
 * Keeps a widget refreshing on minute boundaries. getTimeout turns the current second of the
 * minute into the milliseconds left until the next full minute. doWork logs, then calls
 * WidgetUpdater.update on the Main dispatcher and reports success.
 */
package news.appwidget.hot.worker

import app.core.common.module.fragment.FragmentTag
import support.strings.StringDecoder
import app.core.common.state.toggle.BaseToggleState
import app.ui.factory.config.widget.WidgetUpdater
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : BaseToggleState() {

    override fun getTimeout(workTaskCommand: Int): Long {

        var currentSecond = Calendar
                .getInstance()
                .get(Calendar.SECOND)

        // Clamping to 0..59 keeps the wait between 1 and 60 seconds.
        if (currentSecond < 0) {
            currentSecond = 0
        } else if (currentSecond > 59) {
            currentSecond = 59
        }
        // Seconds left until the next full minute
        val nextHappenTime = 60 - currentSecond
        FragmentTag.instance.log(
                StringDecoder.decode(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 94) + currentSecond +
                        StringDecoder.decode(byteArrayOf(), 127) + nextHappenTime
        )
        // At second 45 this gives 15 seconds, or 15000 ms; at second 0 it gives 60000 ms.
        return nextHappenTime.toLong() * 1000
    }

    override suspend fun doWork(): Boolean {

        FragmentTag.instance.log(
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 35)
        )

        withContext(Dispatchers.Main) {
            WidgetUpdater
                    .update()
        }
        return true
    }

    companion object {

        private val TAG = StringDecoder.decode(byteArrayOf(), 112)
    }
}
