/*
 * Specialises LoginGatedTab with its own log tag, lookup key, log text, route name and type 801.
 * It keeps the inherited key, icon, event message and getFragmentHolder branching.
 */
package app.tabs.menu.items

import app.tabs.TabSelector
import app.common.text.LookupStrings
import support.strings.StringDecoder

class SubTabExtra : LoginGatedTab() {

    override val logTag: String
        get() = StringDecoder.decode(byteArrayOf(), 29)

    override val isTabEnabled: Boolean
        get() = TabSelector.findTab(LookupStrings.decode(byteArrayOf(), 174)) != null

    override val disabledLogMessage: String
        get() = LookupStrings.decode(byteArrayOf(), 225)

    override val disabledRouteName: String
        get() = LookupStrings.decode(byteArrayOf(), 27)

    override fun getType(): Int = 801
}
