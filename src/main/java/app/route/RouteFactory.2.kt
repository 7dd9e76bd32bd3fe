package app.route

import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.core.ui.flow.scene.page.ViewModelFactory
import app.ad.flow.AdFragmentFactory
import app.ad.flow.FlowFragment
import app.core.ui.flow.scene.page.route.anim.AnimFlowFragmentFactory
import app.core.ui.flow.scene.page.route.flow.FlowFragmentFactory
import app.core.ui.flow.scene.page.route.flow2.AdFlow2FragmentFactory
import app.core.ui.flow.scene.page.route.flow2.AdFlow2PageFactory
import app.core.ui.flow.scene.page.route.flow3.AdFlow3FragmentFactory
import app.core.ui.flow.scene.page.route.fragment.AdFlowFragment
import app.core.ui.flow.scene.page.route.fragment.AdFragment
import app.core.ui.flow.scene.page.route.fragment.AdFragmentProvider
import app.popup.flow.PopupFragmentFactory
import ui.flow.factory.StubFragmentFactory
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath

object RouteFactory {

    /**
     * Picks the handler for the request's scene type; null when the type is unknown.
     */
    fun create(config: RouteConfig): FragmentHandler? {

        val request = config.request

        var path: FragmentHandler? = null

        val type = request.type
        path = if (type == ViewModelFactory.pathKey) {
            AdFlow2FragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 13)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 142)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 224)) {
            AdFlow3FragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 113)) {
            FlowFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 21)
            || type == ByteStringDecoder.decode(byteArrayOf(), 214)
            || type == ByteStringDecoder.decode(byteArrayOf(), 37)
            || type == StringDecoder.decode(byteArrayOf(), 139)
        ) {
            FlowFragment(config)
        } else if (type == ViewModelFactory.titleKey) {
            StubFragmentFactory(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 190)) {
            AdFlow2PageFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 184)) {
            request.setKey(ByteStringDecoder.decode(byteArrayOf(), 255))
            AdFlow2PageFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 22)) {
            PopupFragmentFactory(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 114)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 169)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 240)) {
            PopupFragmentFactory(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 106)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 194)) {
            AdFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 72)) {
            PopupFragmentFactory(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 243)) {
            PopupFragmentFactory(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 17)) {
            PopupFragmentFactory(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 200)) {
            AdFragmentProvider(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 218)) {
            AdFlowFragment(config)
        } else if (type == StringDecoder.decode(byteArrayOf(), 206)) {
            AdFragment(config)
        } else if (type == ByteStringDecoder.decode(byteArrayOf(), 161)) {
            AnimFlowFragmentFactory(config)
        } else {
            null
        }
        return path
    }

    data class RouteConfig(
        val request: SceneConfigItem,
        val name: String, val group: String = "",
        val enabled: Boolean = false
    ) {
        fun toFlowPath(): FlowPath {
            return FlowPath(
                name,
                request.type,
                request.paths ?: listOf(),
                group
            )
        }
    }

}
