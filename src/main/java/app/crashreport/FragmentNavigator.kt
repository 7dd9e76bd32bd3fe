/*
 * Shows a fragment in a container through one FragmentManager transaction, writing two log lines
 * about the target and the container id before it commits.
 */
package app.crashreport

import android.util.Log
import androidx.fragment.app.Fragment
import app.util.text.codec.bytes.ByteStringDecoder
import androidx.fragment.app.FragmentManager
import support.strings.StringDecoder

object FragmentNavigator {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 108)
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        target: Fragment,
        containerId: Int,
        tag: String
    ) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 98) + target +
                ByteStringDecoder.decode(byteArrayOf(), 215) + containerId
        )
        Log.i(
            ByteStringDecoder.decode(byteArrayOf(), 210),
            StringDecoder.decode(byteArrayOf(), 39) + target +
                StringDecoder.decode(byteArrayOf(), 126) + containerId
        )

        val transaction = fragmentManager.beginTransaction()
        // A fragment that is already added is only made visible, so it is not added a second time;
        // otherwise it replaces whatever the container holds.
        if (target.isAdded) {
            transaction.show(target)
        } else if (tag.isEmpty()) {
            transaction.replace(containerId, target, null)
        } else {
            transaction.replace(containerId, target, tag)
        }
        // commit() schedules the transaction instead of running it at once.
        transaction.commit()
    }
}
