/*
 * Holds one FragmentTransaction, begun when the helper is made. add calls chain onto it, and
 * setting transition applies the value to it at once. One of the commit methods then ends it. The
 * transaction is never renewed, so each helper serves a single commit.
 */
package common.fragment.support

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** One fragment transaction on the given manager: add fragments, then commit. */
class FragmentTransactionHelper(fragmentManager: FragmentManager) {

    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    fun add(@IdRes containerId: Int, fragment: Fragment, tag: String?): FragmentTransactionHelper {
        transaction.add(containerId, fragment, tag)
        return this
    }

    /**
     * The field keeps the last value for reading back, and the setter also passes it to the
     * transaction.
     */
    var transition: Int = FragmentTransaction.TRANSIT_NONE
        set(value) {
            field = value
            transaction.setTransition(value)
        }

    fun commit(): Int = transaction.commit()

    fun commitAllowingStateLoss(): Int = transaction.commitAllowingStateLoss()
}
