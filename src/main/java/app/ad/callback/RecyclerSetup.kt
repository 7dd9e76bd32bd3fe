package app.ad.callback

import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.ad.nativead.model.AdStrings
import app.ui.render.Renderer
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import ui.holder.JqViewHolder
import ui.holder.PzkViewHolder
import ui.holder.V01ViewHolder
import app.feed.adapter.click.CardItemDelegate
import app.feed.adapter.click.ContainerDelegate
import app.feed.adapter.click.FontScaleAdapter
import app.feed.adapter.click.ItemDelegate
import app.feed.adapter.click.MultiCardItem
import app.feed.adapter.click.SingleCardItem
import app.ui.list.adapter.BannerListAdapter
import app.ui.list.adapter.ImageListAdapter
import app.ui.list.adapter.SimpleListAdapter
import app.ui.list.adapter.TextListAdapter
import app.news.model.NewsCacheKey
import app.util.text.codec.impl.StringTable
import base.widget.recycler.MarginRenderer
import base.widget.recycler.adapter.repo.NewsRepository
import kotlin.random.Random
import kotlin.reflect.KClass
import oOOOOo0.o0OO0oO.oo0oOo0.OO000O
import oOOOOo0.o0OO0oO.oo0oOo0.o000o00O
import oOOOOo0.o0OO0oO.oo0oOo0.o0O0o0o0
import oOOOOo0.o0OO0oO.oo0oOo0.oO0OOoo0_2
import oOOOOo0.o0OO0oO.oo0oOo0.oooooO0O
import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2

internal object RecyclerSetup {

    init {
        // Decodes table entry 39 when the object is first loaded; the result is not used.
        StringTable.decode(byteArrayOf(), 39)
    }

    fun createDecoration(): Renderer {
        val vMargin = (Resources.getSystem().displayMetrics.density * 5f + 0.5f).toInt()
        val hMargin = (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
        return MarginRenderer(Rect(hMargin, vMargin, hMargin, vMargin))
    }

    fun createRandomStrategy(): Renderer {
        return when ((0..2).random(Random)) {
            1 -> PzkViewHolder()
            2 -> V01ViewHolder()
            else -> JqViewHolder()
        }
    }

    fun moveHeaderToFront(list: List<MediaPayload>): List<MediaPayload> {
        val mutableList = list.toMutableList()
        var headerIndex = -1
        var header: MediaPayload? = null

        for (i in 0..mutableList.size - 1) {
            if (mutableList[i].type == 1) {
                header = mutableList[i]
                headerIndex = i
                break
            }
        }

        if (header != null && headerIndex > 0) {
            mutableList[headerIndex] = mutableList[0]
            mutableList[0] = header
        }

        return mutableList
    }

    fun attachLinker(activity: FragmentActivity, adapter: OO000O, sdkLifecycle: SdkLifecycleCallbacks) {
        val dispatcher = AdActionDispatcher(sdkLifecycle, activity)
        adapter.o00oooo(
            NewsCacheKey::class,
            ContainerDelegate(activity, dispatcher)
        )

        val stringKey = AdStrings::class
        val dataClass = stringKey.java
        adapter.o000000(dataClass)

        val listConfigs = arrayOf(
            TextListAdapter(dispatcher),
            ImageListAdapter(dispatcher),
            SimpleListAdapter(dispatcher),
            BannerListAdapter(dispatcher)
        )

        val adapters = oO0OOoo0_2(
            oooooO0O(o0O0o0o0 { _: Int, _: AdStrings ->
                oOOOOo0_2.oOo00OoO(StringTable.decode(byteArrayOf(), 72))
                throw NullPointerException()
            }),
            listConfigs,
            null
        )

        for (config in listConfigs) {
            val holder = o000o00O(dataClass, config, adapters)
            (adapter as NewsRepository).types.register(holder)
            holder.ooO00oo.oo0oOo0_4 = adapter
        }
    }

    fun attachLinkerByName(activity: FragmentActivity, adapter: OO000O, decKey: String) {
        val mediaKey = MediaPayload::class
        val dataClass = mediaKey.java
        adapter.o000000(dataClass)

        val configs = arrayOf(
            SingleCardItem(decKey),
            MultiCardItem(decKey),
            CardItemDelegate(decKey),
            FontScaleAdapter(decKey),
            ItemDelegate(decKey)
        )

        val adapters = oO0OOoo0_2(
            oooooO0O(o0O0o0o0 { _: Int, payload: MediaPayload ->
                val targetClass: KClass<*> = when (payload.type) {
                    3 -> CardItemDelegate::class
                    4 -> FontScaleAdapter::class
                    else -> {
                        if ((payload.tags?.size ?: 0) >= 3) MultiCardItem::class
                        else if ((payload.tags?.size ?: 0) > 0) SingleCardItem::class
                        else ItemDelegate::class
                    }
                }
                targetClass
            }),
            configs,
            null
        )

        for (config in configs) {
            val holder = o000o00O(dataClass, config, adapters)
            (adapter as NewsRepository).types.register(holder)
            holder.ooO00oo.oo0oOo0_4 = adapter
        }
    }
}
