/*
 * Refreshes the hot-news widget: doWork loads hot news on the IO dispatcher, keeps at most the
 * first eight items, and stores page, data and version in the shared state from HotWidgetProvider.
 * It then switches to the Main dispatcher to push the widget update. getTimeout returns a fixed
 * value.
 */
package news.appwidget.hot.worker

import app.cpu.ads.CpuAdLoader
import app.core.common.module.fragment.FragmentTag
import support.strings.StringDecoder
import app.core.common.state.toggle.BaseToggleState
import app.ui.factory.config.WidgetConfig
import app.ui.factory.config.widget.WidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsWorker : BaseToggleState() {

    override fun getTimeout(workTaskCommand: Int): Long {
        WidgetConfig.instance
        // 10 minutes
        return 600000L
    }

    override suspend fun doWork(): Boolean {

        FragmentTag.instance.log(
                StringDecoder.decode(byteArrayOf(), 179),
                StringDecoder.decode(byteArrayOf(), 32)
        )

        val loader = CpuAdLoader.instance
        val mTagValue = withContext(Dispatchers.IO) {
            loader.loadHotNews()
        }
        val hotDatas = mTagValue.value
        val model = HotWidgetProvider.getWidgetState()
        // Keep at most 8 items
        val data = if ((hotDatas?.size
                        ?: 0) > 8) hotDatas?.subList(0, 8) else hotDatas
        // page is 2 when the list is null or empty, otherwise 3; for example, 12 loaded items
        // become 8 and page 3.
        model.page = if (data.isNullOrEmpty()) 2 else 3
        model.data = data
        // version comes from the first kept item's coverUrl, so it follows the leading item.
        model.version = data
                ?.getOrNull(0)?.coverUrl ?: ""

        // update runs before notifyDataChanged, both on Main, after the state fields are set.
        withContext(Dispatchers.Main) {
            WidgetUpdater
                    .update()
            WidgetUpdater
                    .notifyDataChanged()
        }

        // Returns true even when nothing was loaded.
        return true
    }

    companion object {

        val TAG = StringDecoder.decode(byteArrayOf(), 24)
    }
}
