package app.background.observer

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ads.feed.list.pager.BgPagerFragment
import app.common.text.LookupStrings
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabListObserver<T>(val fragment: BgMainFragment) : Observer<T> {
    @Override
    override fun onChanged(t: T) {
        t as List<String>

        fragment.items.clear()
        fragment.titles.clear()
        t.forEach {
            fragment.titles.add(it)
            fragment.items.add(
                BackgroundListFragment().apply {
                    arguments = Bundle().apply {
                        val key = LookupStrings.decode(byteArrayOf(), 22)
                        putString(key, it)
                    }
                },
            )
        }

        (fragment.pagerFragment as BgPagerFragment).viewPager.adapter?.notifyDataSetChanged()
    }
}
