/*
 * On each new list of names, rebuilds the fragment's titles and pager items in lockstep, creating
 * one list fragment per name with that name in its arguments, then refreshes the pager.
 */
package app.background.observer

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.text.LookupStrings
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabListObserver<T>(val fragment: BgMainFragment) : Observer<T> {
    @Override
    override fun onChanged(t: T) {
        // Only the List type is checked at runtime, not the element type.
        t as List<String>

        (fragment.items as MutableList<Any>).clear()
        (fragment.titles as MutableList<String>).clear()
        // An empty list leaves both titles and items cleared.
        t.forEach {
            (fragment.titles as MutableList<String>).add(it)
            (fragment.items as MutableList<Any>).add(
                BackgroundListFragment().apply {
                    arguments = Bundle().apply {
                        val key = LookupStrings.decode(byteArrayOf(), 22)
                        putString(key, it)
                    }
                },
            )
        }

        // If no adapter is attached yet, the refresh is skipped.
        fragment.mBinding.viewPager.adapter?.notifyDataSetChanged()
    }
}
