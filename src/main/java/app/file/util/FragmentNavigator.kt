package app.file.util

import androidx.fragment.app.Fragment
import support.strings.StringDecoder
import o000OO0O.o00O.ooO0Oooo.oO0OOoo0_2
import o000OO0O.o00O.ooO0Oooo.oo0oOo0
import app.util.text.TextDecoder

object FragmentNavigator {

    init {
        StringDecoder.decode(byteArrayOf(), 169)
    }

    fun showFragment(fragmentManager: oO0OOoo0_2, fragment: Fragment, containerId: Int, tag: String = "") {
        NameProvider.instance.log(TextDecoder.decode(byteArrayOf(), 159), TextDecoder.decode(byteArrayOf(), 66) + fragment + TextDecoder.decode(byteArrayOf(), 222) + containerId)
        NameProvider.instance.log(TextDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 240) + fragment + StringDecoder.decode(byteArrayOf(), 5) + containerId)
        val fragmentTransactionHelper = oo0oOo0(fragmentManager)
        if (fragment.isAdded()) {
            fragmentTransactionHelper.o0OO0oO(fragment)
        } else if (tag.length == 0) {
            fragmentTransactionHelper.oOo00OoO(containerId, fragment, null)
        } else {
            fragmentTransactionHelper.oOo00OoO(containerId, fragment, tag)
        }
        fragmentTransactionHelper.o00oooo()
    }
}
