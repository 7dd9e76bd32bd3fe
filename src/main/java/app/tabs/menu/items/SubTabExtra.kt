package app.tabs.menu.items

import app.tabs.TabSelector
import app.support.text.codec.strings.LookupStrings
import stringcodec.runtime.StringDecoder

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
