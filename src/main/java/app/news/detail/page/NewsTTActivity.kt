/*
 * A view model that keeps the article id resolved for the news widget and builds the widget's
 * parameters. It also attaches a listener that writes one log entry through FragmentTag for each
 * widget event. The fragment stores the fetched id in articleId. Once the SDK reports that it is
 * initialized, the fragment calls createNewsParams, and every parameter object built here gets the
 * same listener instance.
 */
package app.news.detail.page

import app.ui.base2.ApiViewModel
import app.core.common.module.fragment.FragmentTag
import app.main.feature.news.data.ArticleIdViewModel
import app.util.text.codec.bytes.ByteStringDecoder
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import support.strings.StringDecoder

class NewsTTActivity : ApiViewModel() {
    /**
     * Created on first access. The fragment touches it only when the SDK still has to be
     * initialized.
     */
    val viewModel by lazy {
        ArticleIdViewModel()
    }

    val listener = NewsListener()

    var articleId: String? = null

    /**
     * Each call obtains a new params object, with detail lock display enabled, wired to this view
     * model's single listener.
     */
    fun createNewsParams(): DPWidgetNewsParams =
        DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }

    /**
     * Each callback first runs the superclass behaviour and then records one fixed log entry. None
     * of the callbacks read the map payloads.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            FragmentTag.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 96),
                StringDecoder.decode(byteArrayOf(), 92)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            FragmentTag.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 164),
                StringDecoder.decode(byteArrayOf(), 206)
            )
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            FragmentTag.instance.log(
                StringDecoder.decode(byteArrayOf(), 200),
                StringDecoder.decode(byteArrayOf(), 51)
            )
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            FragmentTag.instance.log(
                StringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 21)
            )
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            FragmentTag.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 36),
                ByteStringDecoder.decode(byteArrayOf(), 238)
            )
        }
    }
}
