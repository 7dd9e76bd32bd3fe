/*
 * Supplies the rows of an app widget list: the service hands each request a
 * RemoteViewsFactoryImpl, which copies the selector and item list from HotWidgetProvider's state
 * on onCreate and again on onDataSetChanged. It then builds one row per position. Rows with a
 * cover URL show numbered text and a click fill-in intent carrying that URL, while rows without
 * one show only placeholder text chosen by the selector. The row count is fixed, so positions past
 * the list's end render as placeholders.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import support.strings.StringDecoder
import app.core.common.module.fragment.FragmentTag
import app.payload.parcel.MediaPayload
import app.image.log.LogHelper
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.factory.config.widget.views.LayoutRemoteViews

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return RemoteViewsFactoryImpl(this)
    }

    class RemoteViewsFactoryImpl(context: Context) : RemoteViewsFactory {
        /**
         * Snapshot of the provider's item list; it is null until onCreate runs, and getViewAt then
         * treats every row as missing.
         */
        @JvmField
        var items: List<MediaPayload>? = null
        /**
         * Copied from the state's selector; 1 and 2 pick different placeholder texts, and any
         * other value leaves the placeholder blank.
         */
        @JvmField
        var mode: Int = 0

        override fun onCreate() {
            LogHelper.log(
                FragmentTag.instance,
                ByteStringDecoder.decode(byteArrayOf(), 246),
                ByteStringDecoder.decode(byteArrayOf(), 196)
            )
            val state = HotWidgetProvider.getState()
            mode = state.selector
            items = state.items
        }

        override fun onDataSetChanged() {
            LogHelper.log(
                FragmentTag.instance,
                ByteStringDecoder.decode(byteArrayOf(), 213),
                StringDecoder.decode(byteArrayOf(), 105)
            )
            // Re-reads the state so that a data refresh picks up a new selector and list; without
            // this, rows would keep the snapshot taken in onCreate.
            val state = HotWidgetProvider.getState()
            mode = state.selector
            items = state.items
        }

        override fun onDestroy() {
            LogHelper.log(
                FragmentTag.instance,
                ByteStringDecoder.decode(byteArrayOf(), 231),
                ByteStringDecoder.decode(byteArrayOf(), 146)
            )
        }

        /**
         * Always reports 8 rows whatever the list size: with 3 items, positions 3 to 7 get null
         * from getOrNull and render as placeholders.
         */
        override fun getCount(): Int {
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews {
            val item = items?.getOrNull(position)
            LogHelper.log(
                FragmentTag.instance,
                ByteStringDecoder.decode(byteArrayOf(), 221),
                ByteStringDecoder.decode(byteArrayOf(), 74) + item
            )

            return LayoutRemoteViews().apply {
                // isNullOrEmpty is true for a missing item as well as for a null or empty cover
                // URL, so both cases take the placeholder branch.
                if (item?.coverUrl.isNullOrEmpty()) {
                    setViewVisibility(R.id.e9m, View.GONE)
                    setViewVisibility(R.id.kb1, View.VISIBLE)
                    setTextViewText(R.id.kb1, when (mode) {
                        1 -> StringDecoder.decode(byteArrayOf(), 169)
                        2 -> ByteStringDecoder.decode(byteArrayOf(), 149)
                        else -> ""
                    })
                } else {
                    setViewVisibility(R.id.e9m, View.VISIBLE)
                    setViewVisibility(R.id.kb1, View.GONE)
                    // The row text starts with the one-based rank, so position 0 shows as 1.
                    setTextViewText(
                        R.id.fyp,
                        "${position + 1}${ByteStringDecoder.decode(byteArrayOf(), 100)}${item?.coverUrl}"
                    )
                    // The ub4 view appears only on the first row.
                    setViewVisibility(R.id.ub4, if (position == 0) View.VISIBLE else View.GONE)

                    // When the e9m view is tapped, the widget host merges this intent into the
                    // list's pending intent template, which passes along this row's cover URL.
                    val fillInIntent = Intent()
                    val extras = Bundle()
                    extras.putString(StringDecoder.decode(byteArrayOf(), 73), item?.coverUrl)
                    fillInIntent.putExtras(extras)
                    setOnClickFillInIntent(R.id.e9m, fillInIntent)
                }
            }
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            // Ids are just positions, so they are reported as not stable.
            return false
        }

        companion object {
            // Runs the string decoder once when the class loads.
            init {
                StringDecoder.decode(byteArrayOf(), 114)
            }
        }
    }
}
