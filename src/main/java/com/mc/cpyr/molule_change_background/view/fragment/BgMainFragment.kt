/*
 * Fragment for the background-change screen: it shows a tabbed pager, checks connectivity and
 * loads data through an activity-scoped view model. onCreateView first runs the base class's view
 * creation and then uses mBinding. It checks the network and starts loading only when online. It
 * also wires the retry button and observes typeNames with an observer bound to this fragment.
 * setupViewPager connects the pager adapter and the tab layout through TabLayoutMediator. The
 * network banner is checked again on every resume, so coming back after reconnecting hides it.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator

import android.wallpaper.app.R

import app.base.di.AppComponentHolder
import app.base.core.util.StringUtils as NetworkUtil
import app.session.onClickDebounced
import app.wallpaper.feature.background.databinding.FragmentBgMainBinding
import app.background.observer.TabListObserver as BgDataObserver
import app.background.observer.BgPagerAdapter
import app.background.observer.BgMainClickAction as BgRetryClickListener
import app.background.observer.BgTabConfigurator as BgTabConfigurationStrategy
import app.background.observer.TabEventListener as BgTabSelectedListener
import app.wallpaper.feature.base.mvvm.BaseVmFragment
import app.camera.result.vm.ChangeBgMainViewModel as BgViewModel

import o000OO0O.oOOoOOOo.oOo00OoO_2
import oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/change/background/bg")
class BgMainFragment: BaseVmFragment<FragmentBgMainBinding, BgViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Scoped to the host activity, so fragments of that activity that request BgViewModel this way
     * share one instance; NewInstanceFactory needs a no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BgViewModel::class.java)
    }

    override fun onInitData() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBgMainBinding {
        return DataBindingUtil.inflate<FragmentBgMainBinding>(inflater, R.layout.fragment_bg_main, container, false, null)
    }

    /**
     * Shows the no-network layout and a short toast when offline and hides the layout when online.
     * It returns the availability so callers can skip loading.
     */
    fun updateNetworkState(): Boolean {
        val isAvailable = NetworkUtil.isNetworkAvailable(requireContext())
        if (isAvailable) {
            mBinding.noNetworkLayout.visibility = View.GONE
        } else {
            mBinding.noNetworkLayout.visibility = View.VISIBLE
            // The toast uses the application-level context from AppComponentHolder rather than the
            // fragment's own context.
            Toast.makeText(AppComponentHolder.baseAppComponent.context(), oo0oOo0.oo0oOo0(byteArrayOf(), 39), Toast.LENGTH_SHORT).show()
        }
        return isAvailable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title =  oOo00OoO_2.oOOooOo0(byteArrayOf(), 189)
    }

    override fun setupViewPager() {
        val adapter = BgPagerAdapter(this, requireActivity())
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt on
        // every swipe.
        mBinding.viewPager.offscreenPageLimit = 2
        //不保存下当前的viewpage position
        mBinding.viewPager.isSaveEnabled = false
        mBinding.viewPager.adapter = adapter
        // The two true flags are autoRefresh and smoothScroll: tabs are regenerated when the
        // adapter's data changes, and tab clicks animate the pager; BgTabConfigurationStrategy
        // configures each tab as it is created.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, true, BgTabConfigurationStrategy(this)).attach()

        val tabSelectedListener = BgTabSelectedListener()
        // the tab layout's listener list is private; the listener is a fresh one
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When offline, loading is skipped and the no-network layout that updateNetworkState just
        // made visible stays on screen.
        if (updateNetworkState()) {
            viewModel.loadBackgrounds()
        }
        mBinding.noNetworkView.retryButton.onClickDebounced(BgRetryClickListener(this))

        // viewLifecycleOwner ties the observer to this view's lifetime, so it stops after
        // onDestroyView and is registered again when the view is recreated.
        viewModel.typeNames.observe(viewLifecycleOwner, BgDataObserver(this))

        return view
    }

    /**
     * Both lists are built on first access by the shared supplier singletons, and both start
     * empty.
     */
    val items by lazy(BgMainFragmentItemListSupplier.INSTANCE)
    val titles by lazy(BgMainFragmentStringListSupplier.INSTANCE)


    override fun onResume() {
        super.onResume()
        updateNetworkState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModelBase(): BgViewModel {
        return viewModel
    }

}
