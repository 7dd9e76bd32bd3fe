/*
 * Shows the wallpaper screen: it observes the activity-scoped WallpaperViewModel, toggles loading
 * widgets from its events and switches between the content and a placeholder by network state.
 * onCreateView binds the wallpaper and category LiveData to list observers that receive this
 * fragment. Each onResume registers the event observer and then checks connectivity to pick which
 * views are visible. A debounced button click starts LoadWallpaperCoroutine on the IO dispatcher,
 * and applyWallpaper opens the system live wallpaper preview for LiveWallpaperService.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.module_base.R
import com.google.android.material.tabs.TabLayout

import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlinx.coroutines.Dispatchers

import app.feature.modules.base.mvvm.BaseBindingFragment
import app.feature.modules.base.mvvm.EmptyEvent
import app.feature.modules.base.mvvm.ErrorEvent
import app.feature.modules.base.mvvm.LoadNewsAction
import app.feature.modules.base.mvvm.ViewModelBase
import app.wallpaper.viewmodel.WallpaperViewModel
import app.wallpaper.viewmodel.LoadWallpaperCoroutine
import app.ui.list.FragmentListObserver
import app.ui.list.WallpaperTypeListObserver
import app.ui.list.ProductListFragment
import app.ui.binding.WallpaperBinding as FragmentWallpaperBinding
import app.camera.image.MmkvHolder
import app.base.di.AppComponentHolder
import app.base.core.util.StringUtils as NetworkUtils
import app.bootstrap.EventDispatcher
import app.component.service.LiveWallpaperService
import app.session.onClickDebounced
import app.common.strings.encoding.internal.EncodedStrings

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/wallpaper/main")
class WallpaperFragment : BaseBindingFragment<FragmentWallpaperBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity using this provider gets the same
     * instance. NewInstanceFactory needs a no-argument constructor. Because it is lazy, the first
     * access calls requireActivity and throws if the fragment is not attached.
     */
    val viewModel: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperViewModel::class.java)
    }

    /**
     * Emptied on the offline path in onResume.
     */
    val items: MutableList<ProductListFragment> by lazy {
        mutableListOf()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperBinding {
        return FragmentWallpaperBinding.inflate(inflater, container, false)
    }

    /**
     * Shared by the ErrorEvent, EmptyEvent and offline paths, so both loading widgets are always
     * hidden together.
     */
    fun hideLoading() {
        binding.progressBar.isVisible = false
        binding.loadingText.isVisible = false
    }

    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The custom view is inflated only on the first call for a tab; later calls restyle the
        // same view.
        if (tab?.customView == null) {
            tab?.setCustomView(com.mc.cpyr.module_base.R.layout.k4w)
        }
        val tabTextView = tab?.customView?.findViewById<TextView>(com.mc.cpyr.module_base.R.id.cl7)
        if (isSelected) {
            tabTextView?.let {
                // The custom view replaces the tab's default label, so the tab text is copied into
                // it on each call.
                it.text = tab?.text.toString()
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // The non-null assertion requires the fragment to be attached; a null context
                // throws NullPointerException here.
                it.setTextColor(context?.resources?.getColor(com.mc.cpyr.module_base.R.color.hvl)!!)
                it.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            tabTextView?.let {
                it.text = tab?.text.toString()
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                it.typeface = Typeface.DEFAULT
                it.setTextColor(context?.resources?.getColor(com.mc.cpyr.module_base.R.color.klq)!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding through onCreateBinding and returns its root view.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        MmkvHolder.store.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 161))

        // Bound to the view lifecycle, so these observers stop with the view and are registered
        // again when the view is recreated.
        viewModel.wallpaper.observe(viewLifecycleOwner, WallpaperTypeListObserver(this))
        viewModel.categories.observe(viewLifecycleOwner, FragmentListObserver(this))

        return view;
    }

    override fun onResume() {
        super.onResume()
        // LoadNewsAction shows both loading widgets, while ErrorEvent and EmptyEvent hide them.
        // Any other event type matches no branch and is ignored.
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is LoadNewsAction -> {
                    MmkvHolder.store.log(EncodedStrings.decode(byteArrayOf(), 153))
                    binding.progressBar.isVisible = true
                    binding.loadingText.isVisible = true
                }

                is ErrorEvent -> {
                    MmkvHolder.store.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 24))
                    hideLoading()
                }

                is EmptyEvent -> {
                    MmkvHolder.store.log(EncodedStrings.decode(byteArrayOf(), 93))
                    hideLoading()
                }
            }
        })
        // Without a network connection the placeholder is shown and the tabs and content are hidden
        if (!isAdded || !NetworkUtils.isNetworkAvailable(requireContext())) {
            hideLoading()
            binding.run {
                tabContainer.isVisible = true
                tabScroll.isVisible = false
                contentGroup.isVisible = false
            }
            items.clear()
            // Uses the application context from AppComponentHolder, so the toast does not depend
            // on this fragment's context.
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context,
                EncodedStrings.decode(byteArrayOf(), 37),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The online branch inverts the same three flags: the placeholder is hidden and the
            // tabs and content are shown.
            binding.run {
                tabContainer.isVisible = false
                tabScroll.isVisible = true
                contentGroup.isVisible = true
            }
        }
        MmkvHolder.store.log(EncodedStrings.decode(byteArrayOf(), 188))
    }


    override fun getBaseViewModel(): ViewModelBase = viewModel

    override fun setupListeners() {
        EventDispatcher.log(EncodedStrings.decode(byteArrayOf(), 164))
        // Repeated fast taps are debounced. The load runs on Dispatchers.IO inside the view
        // model's launch, so it is not tied to this fragment.
        binding.includeBar.button.onClickDebounced {
            this@WallpaperFragment.viewModel.launch(
                Dispatchers.IO,
                block = LoadWallpaperCoroutine(this@WallpaperFragment.viewModel, null)
            )
        }
    }

    override fun onRetry() {

    }

    override fun showError(message: String) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Opens the live wallpaper preview of the app's own wallpaper service. */
    fun applyWallpaper() {
        // This system action opens the live wallpaper preview for the component passed as the
        // extra.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(requireContext(), LiveWallpaperService::class.java)
        )
        // Any result returns to onActivityResult with requestCode 0x2A, which is 42.
        startActivityForResult(intent, requestCode)
    }

    companion object {
        /** Request code of the live wallpaper preview. */
        const val requestCode = 0x2A
    }
}
