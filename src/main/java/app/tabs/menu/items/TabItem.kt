/*
 * Describes a type 702 tab with no conditions. getFragmentHolder always returns a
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

class TabItem : FragmentTabItem() {

    override fun getKey(): String = LookupStrings.decode(byteArrayOf(), 242)

    override fun getType(): Int = 702

    override fun getIndex(): Int = R.drawable.ic_tab_item

    override fun createFragment(): Fragment? = null

    /**
     * Built fresh on each call. No agreement flag or TabSelector lookup affects whether a fragment
     * is offered.
     */
    override fun getFragmentHolder(): Observable<Fragment>? =
        RouteFragmentSource(LookupStrings.decode(byteArrayOf(), 172))

    override fun registerTab() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 161))
    }
}
