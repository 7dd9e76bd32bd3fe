/*
 * Specialises ConditionalTab with its own log tag, lookup, log text, route name and type 800. Its
 * enabled check also seeds a value in RouteStore when the lookup succeeds. The key, icon and event
 * message are inherited.
 */
package app.tabs.menu.items

import app.router.store.RouteStore
import app.tabs.TabSelector
import app.common.text.LookupStrings
import support.strings.StringDecoder

class SubTab : ConditionalTab() {

    override val logTag: String
        get() = LookupStrings.decode(byteArrayOf(), 235)

    override val isTabEnabled: Boolean
        get() {
            // This getter has a side effect. It is read only after the agreement flag proves
            // unset, so the RouteStore write can happen only on that path.
            val result = TabSelector.findTab(LookupStrings.decode(byteArrayOf(), 167)) != null
            if (result) {
                val routeStore = RouteStore.holder
                // Writes mode 2 when the stored mode is still 0
                if (routeStore.value.getCount() == 0) {
                    routeStore.value.store
                        .encode(StringDecoder.decode(byteArrayOf(), 213), 2)
                }
                // Returns true whether or not the write was needed. Once the count is non-zero,
                // later reads skip the write.
                return true
            }
            return false
        }

    override val disabledLogMessage: String
        get() = StringDecoder.decode(byteArrayOf(), 226)

    override val disabledRouteName: String
        get() = LookupStrings.decode(byteArrayOf(), 206)

    override fun getType(): Int = 800
}
