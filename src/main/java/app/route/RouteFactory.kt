/*
 * Maps a route request's scene type to the fragment handler that builds its page, and is itself
 * the handler for one of those types. create compares the type against a chain of keys and builds
 * the matching handler from the same config, or returns null. createFragment builds an AdFragment
 * with top and bottom ad ids and two status observers, and bind centers the host layout with equal
 * padding. The top observer sends events tagged with the request's flow path parameter, while the
 * bottom observer only logs. Several key, id and event strings are rebuilt at call time, some by
 * decodeChained, which reverses a chained XOR in place.
 */
package app.route

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ads.config.AppConfig
import app.bootstrap.EventDispatcher
import app.core.data.remote.config.bean.SceneConfig
import app.callback.Callback2
import app.route.FragmentHandler
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.util.strings.StringDecoder
import app.util.text.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.core.ui.flow.scene.page.ViewModelFactory
import app.ad.flow.AdFragmentFactory
import app.ad.flow.FlowFragment
import app.anim.fragment.FlowFragmentFactory as AnimFlowFragmentFactory
import app.flow.fragment.FlowFragmentFactory
import app.ad.flow2.FlowFragmentFactory as AdFlow2FragmentFactory
import app.core.ui.flow.scene.page.route.flow2.AdFlow2PageFactory
import app.core.ui.flow.scene.page.route.fragment.AdFlowFragment
import app.core.ui.flow.scene.page.route.fragment.AdFragment as SceneAdFragment
import app.core.ui.flow.scene.page.route.fragment.AdFragmentProvider
import app.popup.flow.PopupFragmentFactory
import app.ad.flow3.AdFragment
import ui.flow.factory.ads.AdsFragmentHandler as StubFragmentFactory
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder as CoreStringDecoder

/**
 * Builds a single AdFragment page; create returns an instance of this class for one scene type.
 */
class RouteFactory(val request: RouteConfig) : FragmentHandler {

    companion object {

        /**
         * Picks the handler for the request's scene type; null when the type is unknown.
         */
        fun create(config: RouteConfig): FragmentHandler? {

            val request = config.request

            var path: FragmentHandler? = null

            val type = request.type
            // Keys are compared in order and the first equal one wins. Two keys are
            // ViewModelFactory constants, and the rest are decoded again on every call, so a late
            // match decodes every earlier key first.
            path = if (type == ViewModelFactory.pathKey) {
                AdFlow2FragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 13)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 142)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 224)) {
                // This type is served by RouteFactory itself, so createFragment and bind below
                // handle it.
                RouteFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 113)) {
                FlowFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 21)
                || type == ByteStringDecoder.decode(byteArrayOf(), 214)
                || type == ByteStringDecoder.decode(byteArrayOf(), 37)
                || type == CoreStringDecoder.decode(byteArrayOf(), 139)
            ) {
                // Four different type keys share this handler.
                FlowFragment(config)
            } else if (type == ViewModelFactory.titleKey) {
                StubFragmentFactory(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 190)) {
                AdFlow2PageFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 184)) {
                // The request's key is changed before the handler is built, so the handler is
                // built from the updated request and the change persists on it after create
                // returns.
                request.setKey(ByteStringDecoder.decode(byteArrayOf(), 255))
                AdFlow2PageFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 22)) {
                PopupFragmentFactory(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 114)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 169)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 240)) {
                PopupFragmentFactory(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 106)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 194)) {
                AdFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 72)) {
                PopupFragmentFactory(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 243)) {
                PopupFragmentFactory(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 17)) {
                PopupFragmentFactory(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 200)) {
                AdFragmentProvider(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 218)) {
                AdFlowFragment(config)
            } else if (type == CoreStringDecoder.decode(byteArrayOf(), 206)) {
                SceneAdFragment(config)
            } else if (type == ByteStringDecoder.decode(byteArrayOf(), 161)) {
                AnimFlowFragmentFactory(config)
            } else {
                null
            }
            return path
        }

        init {
            val bytes = byteArrayOf()
            decodeChained(bytes, bytes.size - 1, 33)
        }
    }

    override fun createFragment(config: SceneConfig.SceneConfigItem, callback: Callback2): Fragment {
        // Ad ids are decoded from fresh arrays on each call, and lastIndex must stay below the
        // array size or decodeChained indexes past the end.
        val bottomAdId = decodeChained(byteArrayOf(), 9, 91)
        // The flow path is taken once here, and its param tags every event the top observer sends
        // for this fragment.
        val path = request.toFlowPath()
        val topAdId = decodeChained(byteArrayOf(), 8, 66)
        val topObserver = AdStatusReporter(path)
        // The bottom observer is a single shared object, because it holds no per-request state.
        val bottomObserver = AdStatusLogger
        val bundle = Bundle()
        val fragment = AdFragment()
        // The bundle is empty, so the ids and observers exist only as fields set after
        // construction and are not restored from arguments if the fragment is recreated.
        fragment.arguments = bundle
        fragment.topAdId = topAdId
        fragment.bottomAdId = bottomAdId
        fragment.topObserver = topObserver
        fragment.bottomObserver = bottomObserver
        return fragment
    }

    override fun bind(layout: FragmentLayout) {
        layout.gravity = Gravity.CENTER
        // The same padding value is read four times, once for each side.
        layout.setBounds(AppConfig.padding(), AppConfig.padding(), AppConfig.padding(), AppConfig.padding())
        layout.visible = true
    }

    // Branches on the AdStatus ordinal.
    private object AdStatusLogger : DialogCallback<AdStatus?> {

        override fun accept(status: AdStatus?) {
            if (status != null) {
                // Matching on ordinal ties behavior to the declaration order of AdStatus
                // constants, so reordering that enum changes which status gets logged. Ordinals 3
                // and 4 log, and all other statuses, like null, do nothing.
                when (status.ordinal) {
                    3 -> EventDispatcher.log(decodeChained(byteArrayOf(), 14, 87))
                    4 -> EventDispatcher.log(decodeChained(byteArrayOf(), 15, 92))
                    else -> {}
                }
            }
        }
    }

    // Branches on the AdStatus ordinal and reports events with the flow path's parameter.
    class AdStatusReporter(private val path: FlowPath) : DialogCallback<AdStatus?> {

        override fun accept(status: AdStatus?) {
            if (status != null) {
                when (status.ordinal) {
                    3 -> EventDispatcher.dispatchEvent(decodeChained(byteArrayOf(), 11, 37), path.param)
                    // Ordinal 4 sends three events in this order, all with the same path
                    // parameter.
                    4 -> {
                        EventDispatcher.dispatchEvent(StringDecoder.decryptText(), path.param)
                        val bytes = byteArrayOf()
                        StringDecoder.decryptBytes(bytes, 29)
                        // The array is read as UTF-8 after decryptBytes, and the call's return
                        // value is not used.
                        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                        val buffer = byteArrayOf()
                        EventDispatcher.dispatchEvent(TextDecoder.retrieveText(buffer, 230, buffer, Charsets.UTF_8), path.param)
                    }
                    // Ordinal 6 is reported here but not by the bottom logger.
                    6 -> EventDispatcher.dispatchEvent(decodeChained(byteArrayOf(), 18, 123), path.param)
                    else -> {}
                }
            }
        }
    }
}

// Undoes the chained XOR encoding of a string, from the last index down, then keys the first byte.
private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // Walking downward means each byte is XORed with its left neighbour's still-encoded value. For
    // example, [5, 3, 6] with lastIndex 2 becomes [5, 6, 5]: index 2 gives 6 xor 3 = 5, and index
    // 1 gives 3 xor 5 = 6. Empty input skips the loop, and a lastIndex at or past the size throws.
    for (index in (if (bytes.isEmpty()) IntRange.EMPTY else lastIndex downTo 1)) {
        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
    }
    // Only the first byte uses the key: 5 xor 1 = 4 turns the example into [4, 6, 5].
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    // The input array is changed in place, and Kotlin's String(ByteArray) reads it as UTF-8.
    return String(bytes)
}
