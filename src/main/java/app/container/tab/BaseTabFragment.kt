/*
 * Base fragment for one tab. The tab's child fragment is either built on the spot or fetched
 * through the activity-scoped TabContainerViewModel, and the result goes to a TabDataConsumer.
 * createBinding inflates TabContainerBinding and sets the placeholder's visibility. loadData logs
 * the tab tag, calls showTabBar and branches on getTabTag. The consumer reads the same binding, so
 * loadData must run after createBinding.
 */
package app.container.tab

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import o000OO0O.oOOoOOOo.oOo00OoO_2

import app.base.log.LogFactory as AppLog
import app.core.common.module.fragment.FragmentFacade
import app.media.model.TaggedValue
import com.app.lib.databinding.TabContainerBinding
import app.core.common.ui.base.page.BaseBindingFragment

/**
 * Tab选项卡基类
 */
abstract class BaseTabFragment : BaseBindingFragment() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0

        init {
            oOo00OoO_2.oOOooOo0(ByteArray(0), 109)
        }
    }
    /**
     * The provider is tied to the activity, so every tab in that activity gets the same
     * TabContainerViewModel instance.
     */
    protected val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TabContainerViewModel::class.java
        )
    }

    /**
     * 子类提供Tab标识
     */
    abstract fun getTabTag(): String

    open fun isShowPlaceholder(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = TabContainerBinding.inflate(inflater, container, false)
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so the placeholder stays hidden
        // unless a subclass returns true from isShowPlaceholder.
        binding.placeholderView!!.visibility = if (isShowPlaceholder()) 0 else 8
        return binding
    }

    override fun loadData() {
        AppLog.logError(
            support.strings.StringDecoder.decode(ByteArray(0), 81),
            oOo00OoO_2.oOOooOo0(ByteArray(0), 73) + getTabTag()
        )
        showTabBar()
        val model = viewModel
        val activity = requireActivity()
        val tabTag = getTabTag()
        val consumer = TabDataConsumer<TaggedValue<*>>(this)
        // 指定Tab直接获取Fragment，其余Tab异步加载数据
        if (tabTag == support.strings.StringDecoder.decode(ByteArray(0), 53)) {
            // For the one tag matched above, FragmentFacade builds the fragment synchronously. A
            // null result becomes a TaggedValue with code 1 and no value, which sends the consumer
            // down its error branch.
            val fragment = FragmentFacade.instance
                .createFragment(0, oOo00OoO_2.oOOooOo0(ByteArray(0), 186))
            val tagged: TaggedValue<*> = if (fragment != null) {
                TaggedValue(0, oOo00OoO_2.oOOooOo0(ByteArray(0), 184), fragment)
            } else {
                TaggedValue<Fragment>(
                    1,
                    support.strings.StringDecoder.decode(ByteArray(0), 132)
                )
            }
            consumer.accept(tagged)
        } else {
            // The coroutine runs in the activity's lifecycleScope, not in one tied to this
            // fragment.
            activity.lifecycleScope.launch {
                consumer.accept(model.loadDataSync(activity, tabTag))
            }
        }
    }

    /**
     * Fragment View销毁时调用
     */
    override fun onTabViewDestroyed() {
        // Nothing.
    }

    /**
     * Fragment View销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onTabViewDestroyed()
    }

    fun showTabBar() {
        oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOo0O0(
            ByteArray(0),
            204,
            (binding as TabContainerBinding).statusLayout!!,
            0
        )
    }
}
