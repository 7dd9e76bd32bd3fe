/*
 * Abstract tab description whose subclasses supply the fragment, index, type and key; registerTab
 * sends the key as the only entry of a property map through EventDispatcher.logEvent.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher
import support.strings.StringDecoder
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import app.util.text.codec.bytes.ByteStringDecoder

abstract class FragmentTabItem {

    abstract fun getFragmentHolder(): Observable<Fragment>?

    var fragment: Fragment? = null

    /**
     * @return fragment instance.
     */
    abstract fun createFragment(): Fragment?

    abstract fun getIndex(): Int

    /**
     * @return current item's type
     */
    abstract fun getType(): Int

    var label: String = ""

    abstract fun getKey(): String

    // Reports this item's key as an event.
    open fun registerTab() {
        val route = getKey()
        val props: HashMap<String, String> = HashMap()
        props.put(StringDecoder.decode(byteArrayOf(), 230), route)
        // The map is filled before this call and cleared only after it returns.
        EventDispatcher.logEvent(
            ByteStringDecoder.decode(byteArrayOf(), 203), props
        )
        props.clear()
    }

}
