/*
 * Decides, on each getFragmentHolder call, whether this type 3 tab offers a fragment source. It
 * checks the AppBootstrap agreement flag first and then a TabSelector lookup under a key decoded
 * by LookupStrings. The log tag, lookup, log text, route name and event message are protected open
 * properties. SubTabExtra overrides them while the branching stays here.
 */
package app.tabs.menu.items

import android.client.app.R
import androidx.fragment.app.Fragment
import app.bootstrap.EventDispatcher
import app.bootstrap.AppBootstrap
import app.fragment.route.RouteFragmentSource
import app.ui.tabs.FragmentTabItem
import app.tabs.TabSelector
import app.base.log.LogFactory
import app.common.text.LookupStrings
import io.reactivex.rxjava3.core.Observable
import support.strings.StringDecoder

open class LoginGatedTab : FragmentTabItem() {

    protected open val logTag: String
        get() = StringDecoder.decode(byteArrayOf(), 213)

    /**
     * This is a getter, so a new lookup is made on each read. It is read only when the agreement
     * flag is not set.
     */
    protected open val isTabEnabled: Boolean
        get() = TabSelector.findTab(LookupStrings.decode(byteArrayOf(), 165)) != null

    protected open val disabledLogMessage: String
        get() = StringDecoder.decode(byteArrayOf(), 157)

    protected open val disabledRouteName: String
        get() = StringDecoder.decode(byteArrayOf(), 122)

    protected open val eventLogMessage: String
        get() = StringDecoder.decode(byteArrayOf(), 153)

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 103)

    override fun getType(): Int = 3

    override fun getIndex(): Int = R.drawable.ic_tab_login_gated

    override fun createFragment(): Fragment? = null

    override fun getFragmentHolder(): Observable<Fragment>? {
        // With the bootstrap flag set, only log and provide no fragment
        return if (AppBootstrap.isAgreed()) {
            // With the flag set, the method logs under logTag and returns null without consulting
            // isTabEnabled.
            LogFactory.forTag(logTag).log(disabledLogMessage)
            null
        } else if (isTabEnabled) {
            // A fresh RouteFragmentSource is built per call, and it is built only when the lookup
            // found a tab.
            RouteFragmentSource(disabledRouteName)
        } else {
            null
        }
    }

    override fun registerTab() {
        EventDispatcher.log(eventLogMessage)
    }
}
