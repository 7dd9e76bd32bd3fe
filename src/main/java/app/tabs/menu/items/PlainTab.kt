/*
 * Describes a type 700 tab with no conditions. getFragmentHolder always returns a
 * RouteFragmentSource for a decoded route name, and registerTab logs a decoded message through
 * EventDispatcher.
 */
package app.tabs.menu.items

import android.client.app.R
import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher
import app.fragment.route.RouteFragmentSource
import app.ui.tabs.FragmentTabItem
import app.common.text.LookupStrings
import io.reactivex.rxjava3.core.Observable
import support.strings.StringDecoder

class PlainTab : FragmentTabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 13)

    override fun getType(): Int = 700

    override fun getIndex(): Int = R.drawable.ic_tab_plain

    override fun createFragment(): Fragment? = null

    /**
     * A new source object is created on every call. No flag or lookup is checked.
     */
    override fun getFragmentHolder(): Observable<Fragment>? =
        RouteFragmentSource(LookupStrings.decode(byteArrayOf(), 91))

    override fun registerTab() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 56))
    }
}
