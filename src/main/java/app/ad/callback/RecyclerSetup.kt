/*
 * Sets up a MultiType RecyclerView adapter for a feed. It builds item spacing, picks a random
 * renderer, moves the first type-1 payload to the front, and registers the delegates that draw
 * each item class. attachLinker binds NewsCacheKey and AdStrings to delegates that share one
 * AdActionDispatcher. attachLinkerByName picks one of five MediaPayload delegates per item. The
 * object keeps no state between calls.
 */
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
import support.strings.StringDecoder as StringTable
import base.widget.recycler.MarginRenderer
import kotlin.random.Random
import kotlin.reflect.KClass
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

internal object RecyclerSetup {

    // Java callers reach the object as RecyclerSetup.NONE
    @JvmField
    val NONE: RecyclerSetup = this

    init {
        // Decodes table entry 39 when the object is first loaded; the result is not used.
        StringTable.decode(byteArrayOf(), 39)
    }

    fun createDecoration(): Renderer {
        // Converts dp to whole pixels, rounding to the nearest: at density 2.0, 5 dp gives (10 +
        // 0.5).toInt() = 10 and 10 dp gives 20. The system metrics are used, not the activity's
        // own.
        val vMargin = (Resources.getSystem().displayMetrics.density * 5f + 0.5f).toInt()
        val hMargin = (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
        return MarginRenderer(Rect(hMargin, vMargin, hMargin, vMargin))
    }

    fun createRandomStrategy(): Renderer {
        // The result is 0, 1 or 2 with equal odds, and 0 falls to the else branch, so each holder
        // comes up one time in three.
        return when ((0..2).random(Random)) {
            1 -> PzkViewHolder()
            2 -> V01ViewHolder()
            else -> JqViewHolder()
        }
    }

    @JvmStatic
    fun moveHeaderToFront(list: List<MediaPayload>): List<MediaPayload> {
        // Works on a copy, so the caller's list is not changed. On an empty list the loop range
        // 0..-1 runs no steps and an empty copy comes back.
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

        // This swaps the two items and does not shift the others: [A, B, H, C] with H of type 1
        // becomes [H, B, A, C]. No swap happens when no item has type 1 or when the header is
        // already at index 0.
        if (header != null && headerIndex > 0) {
            mutableList[headerIndex] = mutableList[0]
            mutableList[0] = header
        }

        return mutableList
    }

    fun attachLinker(activity: FragmentActivity, adapter: MultiTypeAdapter, sdkLifecycle: SdkLifecycleCallbacks?) {
        // The same dispatcher goes to the container delegate and to all four list delegates, so
        // their actions go through one activity and one set of lifecycle callbacks.
        val dispatcher = AdActionDispatcher(sdkLifecycle, activity)
        @Suppress("UNCHECKED_CAST")
        adapter.register(
            NewsCacheKey::class.java as Class<Any>,
            ContainerDelegate(activity, dispatcher)
        )

        val stringKey = AdStrings::class
        val dataClass = stringKey.java

        // These four delegates make up the one-to-many target set for AdStrings items.
        val listConfigs = arrayOf(
            TextListAdapter(dispatcher),
            ImageListAdapter(dispatcher),
            SimpleListAdapter(dispatcher),
            BannerListAdapter(dispatcher)
        )

        // MultiType's one-to-many registration: its linker has no row type to pick
        adapter.register(stringKey).to(*listConfigs).withKotlinClassLinker { _: Int, _: AdStrings ->
                throw UninitializedPropertyAccessException(StringTable.decode(byteArrayOf(), 72))
        }
    }

    fun attachLinkerByName(activity: FragmentActivity, adapter: MultiTypeAdapter, decKey: String) {
        val mediaKey = MediaPayload::class
        val dataClass = mediaKey.java

        // All five delegates get the same decKey.
        val configs = arrayOf(
            SingleCardItem(decKey),
            MultiCardItem(decKey),
            CardItemDelegate(decKey),
            FontScaleAdapter(decKey),
            ItemDelegate(decKey)
        )

        adapter.register(mediaKey).to(*configs).withKotlinClassLinker { _: Int, payload: MediaPayload ->
                val targetClass: KClass<*> = when (payload.type) {
                    3 -> CardItemDelegate::class
                    4 -> FontScaleAdapter::class
                    else -> {
                        if ((payload.tags?.size ?: 0) >= 3) MultiCardItem::class
                        else if ((payload.tags?.size ?: 0) > 0) SingleCardItem::class
                        else ItemDelegate::class
                    }
                }
                // The when expression has the type KClass<*>, so it is cast to the delegate type
                // the linker must return. Each branch names a class that is in configs.
                @Suppress("UNCHECKED_CAST")
                targetClass as KClass<out ItemViewDelegate<MediaPayload, *>>
        }
    }
}
