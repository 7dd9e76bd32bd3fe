/*
 * Shows a fragment in a container through one committed transaction, after logging the fragment
 * and container id twice. A fragment that is already added is only shown; otherwise it replaces
 * whatever is in the container, with the tag attached when one is given.
 */
package app.file.util

import androidx.fragment.app.Fragment
import support.strings.StringDecoder
import androidx.fragment.app.FragmentManager
import app.util.text.TextDecoder

object FragmentNavigator {

    init {
        StringDecoder.decode(byteArrayOf(), 169)
    }

    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        NameProvider.log3(TextDecoder.decode(byteArrayOf(), 159), TextDecoder.decode(byteArrayOf(), 66) + fragment + TextDecoder.decode(byteArrayOf(), 222) + containerId)
        NameProvider.log3(TextDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 240) + fragment + StringDecoder.decode(byteArrayOf(), 5) + containerId)
        val fragmentTransactionHelper = fragmentManager.beginTransaction()
        if (fragment.isAdded()) {
            fragmentTransactionHelper.show(fragment)
        } else if (tag.length == 0) {
            fragmentTransactionHelper.replace(containerId, fragment, null)
        } else {
            fragmentTransactionHelper.replace(containerId, fragment, tag)
        }
        // commit is asynchronous, so the change runs later on the main thread.
        fragmentTransactionHelper.commit()
    }
}
