/*
 * Describes a type 701 tab whose fragment source depends only on AppBootstrap.isAgreed. With the
 * flag set it offers no fragment, and otherwise it offers a RouteFragmentSource for a decoded
 * route.
 */
package app.tabs.menu.items

import android.client.app.R
import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher
import app.bootstrap.AppBootstrap
import app.fragment.route.RouteFragmentSource
import app.ui.tabs.FragmentTabItem
import app.common.text.LookupStrings
import io.reactivex.rxjava3.core.Observable
import support.strings.StringDecoder

class SimpleTab : FragmentTabItem() {

    override fun getKey(): String = LookupStrings.decode(byteArrayOf(), 172)

    override fun getType(): Int = 701

    override fun getIndex(): Int = R.drawable.ic_tab_simple

    override fun createFragment(): Fragment? = null

    override fun getFragmentHolder(): Observable<Fragment>? {
        // Unlike ConditionalTab, the agreed case returns null without logging. No TabSelector
        // lookup is made in either case.
        return if (AppBootstrap.isAgreed()) {
            null
        } else {
            RouteFragmentSource(StringDecoder.decode(byteArrayOf(), 46))
        }
    }

    override fun registerTab() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 14))
    }
}
