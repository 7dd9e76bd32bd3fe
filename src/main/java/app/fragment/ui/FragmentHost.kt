package app.fragment.ui

import androidx.fragment.app.Fragment
import app.base.di.BaseAppComponent as AppComponent
import io.reactivex.rxjava3.core.Observable

/**
 * [页面主持人]：提供注入入口和 Fragment 的来源。
 */
interface FragmentHost {

    /**
     * 注入：接收 [AppComponent]。
     */
    fun inject(appComponent: AppComponent)

    /**
     * 返回提供 Fragment 实例的 [Observable]。
     */
    fun fragmentFunction(): Observable<Fragment>
}
