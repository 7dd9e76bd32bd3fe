/*
 * Fixes a setup order for activities: after the base onCreate, subclasses create views, load data
 * with the saved state, bind events, and then start observing.
 */
package app.ui.base2

import android.os.Bundle

import com.qq.e.base.IBase

import core.ui.activity.BaseAppActivity

abstract class BaseActivity : BaseAppActivity(), IBase {

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These four steps run on every onCreate, so a recreated activity repeats all of them.
        initViews()
        initData(savedInstanceState)
        bindEvents()
        startObserving()
    }

    /** 初始化界面控件 **/
    abstract fun initViews()

    /** 初始化业务数据 **/
    abstract fun initData(savedInstanceState: Bundle?)

    /** 绑定事件（点击、监听） **/
    abstract fun bindEvents()

    /** 观察 LiveData/Flow **/
    abstract fun startObserving()
}
