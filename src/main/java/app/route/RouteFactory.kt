package app.route

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ads.config.AppConfig
import app.bootstrap.EventDispatcher
import app.bootstrap.scene.config.SceneConfig
import app.callback.Callback2
import app.route.FragmentHandler
import app.route.RouteConfig
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.util.strings.StringDecoder
import app.util.text.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class RouteFactory(val request: RouteConfig) : FragmentHandler {

    companion object {
        init {
            val bytes = byteArrayOf()
            decodeChained(bytes, bytes.size - 1, 33)
        }
    }

    override fun createFragment(config: SceneConfig.SceneConfigItem, callback: Callback2): Fragment {
        val bottomAdId = decodeChained(byteArrayOf(), 9, 91)
        val path = request.toFlowPath()
        val topAdId = decodeChained(byteArrayOf(), 8, 66)
        val topObserver = AdStatusReporter(path)
        val bottomObserver = AdStatusLogger
        val bundle = Bundle()
        val fragment = AdFragment()
        fragment.arguments = bundle
        fragment.topAdId = topAdId
        fragment.bottomAdId = bottomAdId
        fragment.topObserver = topObserver
        fragment.bottomObserver = bottomObserver
        return fragment
    }

    override fun bind(layout: FragmentLayout) {
        layout.gravity = Gravity.CENTER
        layout.setBounds(AppConfig.padding(), AppConfig.padding(), AppConfig.padding(), AppConfig.padding())
        layout.visible = true
    }

    // Branches on the AdStatus ordinal.
    private object AdStatusLogger : DialogCallback<AdStatus?> {

        override fun accept(status: AdStatus?) {
            if (status != null) {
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
                    4 -> {
                        EventDispatcher.dispatchEvent(StringDecoder.decryptText(), path.param)
                        val bytes = byteArrayOf()
                        StringDecoder.decryptBytes(bytes, 29)
                        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                        val buffer = byteArrayOf()
                        EventDispatcher.dispatchEvent(TextDecoder.retrieveText(buffer, 230, buffer, Charsets.UTF_8), path.param)
                    }
                    6 -> EventDispatcher.dispatchEvent(decodeChained(byteArrayOf(), 18, 123), path.param)
                    else -> {}
                }
            }
        }
    }
}

// Undoes the chained XOR encoding of a string, from the last index down, then keys the first byte.
private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
    for (index in lastIndex downTo 1) {
        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes)
}
