/*
 * Keeps a tab strip and its view pager in step with the tab items that tabHost supplies, and
 * updates per-tab badges from local broadcasts. refreshTabs fills in missing fragments and drops
 * items that still have none. It then passes the rest to a lazily built pager adapter and gives
 * each TabLayout tab a label and custom view from the adapter item at the same index. The
 * selection listener and the badge receiver both read that same adapter list, so they assume
 * refreshTabs has already run. The receiver is registered on ON_CREATE and unregistered on
 * ON_DESTROY, once this object is added as an observer of a lifecycle.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import o000OO0O.oOOoOOOo.oOo00OoO_2
import shared.lazy.core.delegate.LazyFactory
import app.framework.ui.core.page.host.FragmentHost
import app.tabs.TabsView
import app.tabs.TabSelector
import app.tabs.pager.TabsPagerAdapter
import app.badge.view.BadgeControl
import app.badge.view.BadgeViewRegistry
import app.log.TabLogger
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper
import app.media.model.Creator as TabViewFactory

/**
 * host serves as the Context for broadcast registration and is also passed to the tab view
 * factory.
 */
class TabsManager(
    val host: FragmentHost,
    val tabHost: TabsView
) : LifecycleObserver {

    /**
     * This is only the lazy holder; the pager adapter is built from the host's
     * supportFragmentManager on the first read of adapter2.
     */
    val adapter = LazyFactory.create {
        TabsPagerAdapter(host.supportFragmentManager)
    }

    /**
     * Delegates to the holder, so every read returns the same TabsPagerAdapter instance.
     */
    val adapter2 by adapter

    fun refreshTabs() {
        TabLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 119),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 68),
        )

        val list = tabHost.tabs
        // A null or empty list returns before any work, so an adapter that is already attached
        // keeps its previous items.
        if (list.isNullOrEmpty()) {
            TabLogger.log.warn(
                ByteStringDecoder.decode(byteArrayOf(), 137) + " " + oOo00OoO_2.oOOooOo0(byteArrayOf(), 160)
            )
            return
        }

        TabLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 93),
            ByteStringDecoder.decode(byteArrayOf(), 113),
        )

        // Creates missing fragments, falling back to the item's fragment holder.
        for (it in list) {
            // Items that already hold a fragment are reused, so repeated refreshes do not recreate
            // their fragments.
            if (it.fragment != null) {
                continue
            }
            var fragment: Fragment? = null
            try {
                // The holder is used only when createFragment returns null, and blockingFirst
                // waits on the calling thread for its first emission.
                fragment = it.createFragment() ?: it.getFragmentHolder()?.blockingFirst()
            } catch (e: Throwable) {
                // A failure in either path is printed and swallowed, which leaves the item's
                // fragment null so the filter below drops it.
                e.printStackTrace()
            }
            it.fragment = fragment
        }

        TabLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 16),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 234)
        )

        // Filters a copy so tabHost.tabs is left unchanged; for example, three tabs with one
        // failed fragment give two adapter items.
        val items = list.toMutableList()
        items.removeIf {
            it.fragment == null
        }

        TabLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 40),
            ByteStringDecoder.decode(byteArrayOf(), 255) + items.size
        )

        // The adapter is attached only once; later refreshes just push new items into it.
        if (tabHost.viewPager.adapter == null) {
            tabHost.viewPager.adapter = adapter2
        }
        adapter2.update(items)

        TabLogger.log(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 193),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 68) + tabHost.tabLayout.tabCount
        )

        // Assumes TabLayout tabs line up with adapter2.items by index; for example, tab 1 takes
        // the label and view of the second kept item.
        for (index in 0 until tabHost.tabLayout.tabCount) {
            val tab = tabHost.tabLayout.getTabAt(index) ?: continue
            val item = adapter2.items[index]

            // The factory's result is cast to View, so any other return type throws
            // ClassCastException here.
            val view = (BadgeViewRegistry.instanceLazy.value.resourceLazy.value as TabViewFactory).create(host, tab, item) as View

            val tag = ByteStringDecoder.decode(byteArrayOf(), 86)
            val builder = StringBuilder()
            ByteDecoderHelper.appendDecoded(byteArrayOf(), 245, builder, index)
            TabLogger.log(
                tag,
                builder.append(ByteStringDecoder.decode(byteArrayOf(), 1)).append(item.label).toString()
            )

            // Each refresh resets the text and replaces the custom view from any earlier pass.
            tab.setText(item.label)
            tab.customView = view
        }

        tabHost.refresh()
        TabLogger.log(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 173),
            ByteStringDecoder.decode(byteArrayOf(), 228),
        )
    }

    /**
     * On selection, the item at the tab's position is handed back to tabHost; unselect and
     * reselect are ignored.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            val index = tab.position
            tabHost.setTabAt(index, adapter2.items[index])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Handles badge updates for a single action; other actions reach it only as log lines.
     */
    val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            TabLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 185),
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 172) + action
            )
            when (action) {
                ByteStringDecoder.decode(byteArrayOf(), 145) -> {
                    // Missing extras default to -1 for type and number and to false for the dot.
                    val type = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 221), -1)
                    val showDot = intent.getBooleanExtra(ByteStringDecoder.decode(byteArrayOf(), 92), false)
                    val badgeNumber = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 77), -1)

                    TabLogger.log(
                        ByteStringDecoder.decode(byteArrayOf(), 4),
                        ByteStringDecoder.decode(byteArrayOf(), 154) + showDot +
                                ByteStringDecoder.decode(byteArrayOf(), 214) + badgeNumber
                    )

                    // A positive count sets a numeric badge. Zero or less, including the -1
                    // default, falls through to the dot branch, where showDot decides.
                    if (badgeNumber > 0) {
                        val tab = TabSelector.getTabForType(
                            tabHost.tabLayout,
                            adapter2.items,
                            type
                        )

                        // An unknown type is only logged; no badge changes.
                        if (tab == null) {
                            TabLogger.log(
                                ByteStringDecoder.decode(byteArrayOf(), 182),
                                ByteStringDecoder.decode(byteArrayOf(), 131) + type
                            )
                        } else {
                            val view = tab.customView
                            // Custom views that do not implement BadgeControl are skipped without
                            // notice.
                            if (view is BadgeControl) {
                                view.setBadge(badgeNumber)
                            }
                        }
                    } else {
                        val tab = TabSelector.getTabForType(
                            tabHost.tabLayout,
                            adapter2.items,
                            type
                        )

                        if (tab == null) {
                            TabLogger.log(
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 253),
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 233) + type
                            )
                        } else {
                            val view = tab.customView
                            if (view is BadgeControl) {
                                view.setBadge(showDot)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only if this manager has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TabLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 213),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 54)
        )
        val filter = IntentFilter()
        filter.addAction(ByteStringDecoder.decode(byteArrayOf(), 149))
        LocalBroadcastManager.getInstance(host).registerReceiver(badgeReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TabLogger.log(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 90),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 1)
        )
        // Must receive the same badgeReceiver instance that onCreate registered, which the shared
        // field guarantees.
        LocalBroadcastManager.getInstance(host).unregisterReceiver(badgeReceiver)
    }

    companion object {
        /**
         * Runs once when the class is initialized, and its return value is discarded.
         */
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 127)
        }
    }

}
