package app.ui.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher
import support.strings.StringDecoder
import common.base.core.functions.ContinuationFunction
import shared.collections.KeyValueMap
import app.util.text.codec.bytes.ByteStringDecoder

abstract class FragmentTabItem {

    abstract fun getFragmentHolder(): ContinuationFunction<Fragment>?

    lateinit var fragment: Fragment

    /**
     * @return fragment instance.
     */
    abstract fun createFragment(): Fragment?

    abstract val index: Int

    /**
     * @return current item's type
     */
    abstract val type: Int

    var label: String = ""

    abstract fun getKey(): String

    // Reports this item's key as an event.
    open fun registerTab() {
        val route = getKey()
        val props: KeyValueMap<String, String> = KeyValueMap()
        props.put(StringDecoder.decode(byteArrayOf(), 230), route)
        EventDispatcher.logEvent(
            ByteStringDecoder.decode(byteArrayOf(), 203), props
        )
        props.clear()
    }

}
