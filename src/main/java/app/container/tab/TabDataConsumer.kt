package app.container.tab

import androidx.fragment.app.Fragment

import app.media.model.DialogCallback
import app.media.model.TaggedValue
import com.app.lib.databinding.TabContainerBinding
import app.crashreport.FragmentNavigator

class TabDataConsumer<T>(val tabFragment: BaseTabFragment) :
    DialogCallback<T> {
    override fun accept(data: T) {
        val tagged =
            data as TaggedValue<*>
        val fragment = tagged.value as Fragment?
        // 处理子Fragment展示
        if (fragment != null) {
            // This is the same call as showTabBar, but the last argument is 8 instead of 0.
            oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOo0O0(
                ByteArray(0),
                203,
                (tabFragment.binding as TabContainerBinding).statusLayout!!,
                8
            )
            // The fragment is placed in the tab's child fragment manager, in the fragmentContainer
            // view, with an empty tag.
            FragmentNavigator.showFragment(
                tabFragment.childFragmentManager,
                fragment,
                (tabFragment.binding as TabContainerBinding).fragmentContainer!!.id,
                ""
            )
        } else {
            // 没有子Fragment释放展示错误占位图
            tabFragment.showTabBar()
            (tabFragment.binding as TabContainerBinding).loadingView!!.visibility = 8
            (tabFragment.binding as TabContainerBinding).messageText!!.text = tagged.label ?: ""
        }
    }
}
