/*
 * Builds the fragment for an ad scene chosen by a route. It maps the scene key, checks whether a
 * feed ad is cached for that scene and logs one stat event with the flow key, cache state, scene,
 * ad type and one more value. When the ad is cached it returns an ad fragment wired to an
 * observer. That observer forwards loading, failure and loaded states to EventDispatcher under the
 * route config's name and finishes the callback when the ad closes. Otherwise it finishes the
 * callback at once and throws AdsException 211, so callers of createFragment must expect that
 * exception.
 */
package app.ad.flow

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.bootstrap.EventDispatcher
import app.callback.Callback2
import app.fragment.layout.FragmentLayout
import app.route.FragmentHandler
import app.route.RouteConfig
import app.screen.power.KeyMapper
import app.util.StatReporter
import com.tz.gg.pipe.AdsException
import o000OO0O.oOOoOOOo.oOo00OoO_2
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdStatusObserver
import app.ad.flow.PlaqueAdFragment as FlowAdFragment

class FlowFragment(val config: RouteConfig) : FragmentHandler {

    /**
     * The flow path is computed from the route config on first use and then shared by the stat's
     * flow key and the returned fragment.
     */
    private val flowPathLazy = lazy {
        config.toFlowPath()
    }

    override fun createFragment(config: AppConfig2.SceneConfigItem, callback: Callback2): Fragment {
        // This mapped scene, not the raw key, is what the cache check, the query, the stat map and
        // the fragment argument all use.
        val scene = KeyMapper.map(config.sceneKey())
        val cached = FeedAdLoader.getInstance().isAdCached(scene)
        val flowKey = flowPathLazy.value.getFlowKey()
        val adItem = QueryBuilder.instance.find(scene)
        // When QueryBuilder finds no item for the scene, the ad type falls back to a fixed value,
        // so the stat map never gets a null entry.
        val adType = adItem?.type ?: oOo00OoO_2.oOOooOo0(byteArrayOf(), 153)
        // The value logged for the cache state is one of two fixed strings, chosen by the cached
        // flag.
        val ctr = if (cached) {
            support.strings.StringDecoder.decode(byteArrayOf(112, 115, 79, 119, 10), 223)
        } else {
            support.strings.StringDecoder.decode(byteArrayOf(86, 122, 103, 61, 10), 57)
        }
        val pv = support.strings.StringDecoder.decode(byteArrayOf(), 150)

        val param = ArrayMap<String, String>()
        param.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 39), flowKey)
        param.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 84), ctr)
        param.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 82), scene)
        param.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 157), adType)
        param.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 162), pv)
        StatReporter.logEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 83), param)
        // The same map instance passed to logEvent is emptied after the call returns, so anything
        // holding on to it afterwards sees no entries.
        param.clear()

        return if (cached) {
            val path = flowPathLazy.value
            // Each status override dispatches a one-entry map keyed to this route's config name.
            val observer = object : AdStatusObserver() {
                override fun showLoadingState() {
                    EventDispatcher.dispatch(
                        this@FlowFragment.config.name,
                        mapOf(
                            Pair(
                                support.strings.StringDecoder.decode(byteArrayOf(), 210),
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 2)
                            )
                        )
                    )
                }

                override fun onFailed() {
                    EventDispatcher.dispatch(
                        this@FlowFragment.config.name,
                        mapOf(
                            Pair(
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 72),
                                support.strings.StringDecoder.decode(byteArrayOf(), 109)
                            )
                        )
                    )
                }

                override fun onLoaded() {
                    EventDispatcher.dispatch(
                        this@FlowFragment.config.name,
                        mapOf(
                            Pair(
                                support.strings.StringDecoder.decode(byteArrayOf(), 56),
                                support.strings.StringDecoder.decode(byteArrayOf(), 252)
                            )
                        )
                    )
                }

                // In the cached path, closing the ad is the only place that completes the
                // callback.
                override fun onClosed() {
                    callback.onDone()
                }
            }
            val fragment = FlowAdFragment()
            val bundle = Bundle()
            // The scene travels in the arguments bundle, which the framework restores on
            // recreation, unlike the observer and path set next as plain properties.
            bundle.putString(FlowAdFragment.ARG_SCENE, scene)
            fragment.arguments = bundle
            fragment.statusObserver = observer
            fragment.flowPath = path
            fragment
        } else {
            // The result of isAdReady is not read here; only the call itself runs before the flow
            // is ended.
            FeedAdLoader.getInstance().isAdReady(scene)
            // The callback is completed before the throw, so the route still finishes even though
            // no fragment is returned.
            callback.onDone()
            val builder = oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOo0oO0o(scene)
            val message = oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 47, builder)
            // The message is built from the mapped scene, so the failure can be traced to its
            // scene.
            throw AdsException(211, message)
        }
    }


    /**
     * The host container gets a height of 1, is shown, and is not animated.
     */
    override fun bind(layout: FragmentLayout) {
        layout.height = 1
        layout.visible = true
        layout.animated = false
    }

}
