/*
 * Shows a horizontal carousel of items passed in through the fragment arguments, with the
 * neighbouring pages peeking in at the sides, and hands the chosen item on to another screen.
 * setupViews reads mode, start position and item list from the arguments, fills the pager adapter,
 * then scrolls to the start page once the pager is laid out. A page callback keeps currentPosition
 * and the visible controls in step with the swipe. The apply click reads that shared position to
 * pick the brand and version it sends, once permissions are granted.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.bootstrap.EventDispatcher
import app.feature.common.changebg.databinding.ModelShowBinding
import app.changebg.edit.viewmodel.GalleryBase
import app.camera.image.MmkvHolder
import app.camera.image.PermissionHelper
import app.ads.feed.bind.ImageItemAdapter
import app.bridge.impl.IntPair
import app.net.connection.FaceParams
import app.feature.common.framework.base.BaseBindingFragment
import app.anim.util.dpToPx
import app.platform.ui.core.lib.adapter.ListAdapterHolder
import app.base.di.AppComponentHolder
import app.strings.cipher.StringCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/change/background/model/show")
class ModelShowFragment : BaseBindingFragment<ModelShowBinding, GalleryBase>() {

    /**
     * Read from the arguments and forwarded unchanged as an int extra when apply opens the next
     * screen.
     */
    var mode = DEFAULT_VALUE

    /**
     * Index into items: starts from the arguments and is overwritten by onPageSelected, so an
     * argument of 2 followed by one swipe forward gives 3, and that item's brand and version are
     * what apply sends.
     */
    var currentPosition = DEFAULT_VALUE

    /**
     * Maps item classes to item adapters; setupViews registers FaceParams before assigning the
     * list, so items of other types have no adapter registered here.
     */
    val pagerAdapter = ListAdapterHolder()

    /**
     * Stays empty unless the arguments carry a list; the same list backs the pager, the page
     * callback and the apply click.
     */
    var items: List<Any> = mutableListOf()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ModelShowBinding {
        return ModelShowBinding.inflate(inflater, container, false)
    }

    /**
     * Created lazily on first access and scoped to this fragment; NewInstanceFactory builds it
     * through its no-argument constructor.
     */
    override val viewModel: GalleryBase by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryBase::class.java)
    }

    /**
     * Nothing is deferred; setupViews does all the loading.
     */
    override fun onLazyLoad() {
    }

    override fun setupViews() {
        (bindingView as ModelShowBinding).ivBack.setOnClickListener {
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 217))
            requireActivity().finish()
        }
        // A missing list in the arguments throws at the !!, before the version label indexes into
        // items.
        arguments?.let {
            mode = it.getInt(StringCipher.decode(byteArrayOf(), 67))
            currentPosition = it.getInt(StringCipher.decode(byteArrayOf(), 198))
            items = it.getParcelableArrayList<Parcelable>(StringDecoder.decode(byteArrayOf(), 132))!!
        }
        MmkvHolder.store.log(StringCipher.decode(byteArrayOf(), 72) + items.size)
        MmkvHolder.store.log(StringCipher.decode(byteArrayOf(), 118) + currentPosition)
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 47) + mode)
        (bindingView as ModelShowBinding).tvVersion.text = (items[currentPosition] as FaceParams).version

        // The adapter is registered before items is assigned, so FaceParams pages can be bound as
        // soon as the list is set.
        pagerAdapter.register(FaceParams::class, ImageItemAdapter())
        pagerAdapter.items = items

        (bindingView as ModelShowBinding).vpContainer.adapter = pagerAdapter
        (bindingView as ModelShowBinding).vpContainer.offscreenPageLimit = 1

        // Pad the pager's inner RecyclerView so the neighbouring pages show at the sides
        val recyclerView = (bindingView as ModelShowBinding).vpContainer.getChildAt(0) as RecyclerView
        // 40dp padding on both sides with clipToPadding off lets the previous and next pages draw
        // into the padding, so they show at the edges.
        val padding = dpToPx(40)
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false

        val compositePageTransformer = CompositePageTransformer()
        // Adds a 14dp gap between adjacent pages on top of the side padding.
        compositePageTransformer.addTransformer(MarginPageTransformer(dpToPx(14)))

        (bindingView as ModelShowBinding).vpContainer.setPageTransformer(compositePageTransformer)

        (bindingView as ModelShowBinding).vpContainer.post {
            (bindingView as ModelShowBinding).vpContainer.setCurrentItem(currentPosition, false)
            (bindingView as ModelShowBinding).vpContainer.requestTransform()
            (bindingView as ModelShowBinding).vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This callback is registered inside the posted block, only after the pager has
                // jumped to currentPosition without animation.
                override fun onPageSelected(position: Int) {
                    MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 103) + position)
                    currentPosition = position
                    // FaceParams pages show the title, apply and download controls; IntPair pages
                    // make them invisible, which keeps their layout space; any other item type
                    // leaves them as they were.
                    if (items[position] is FaceParams) {
                        (bindingView as ModelShowBinding).tvVersion.text = (items[position] as FaceParams).version
                        (bindingView as ModelShowBinding).tvTitle.isVisible = true
                        (bindingView as ModelShowBinding).btnApply.isVisible = true
                        (bindingView as ModelShowBinding).ivDownload.isVisible = true

                    } else if (items[position] is IntPair) {
                        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 175) + position)
                        (bindingView as ModelShowBinding).tvTitle.isInvisible = true
                        (bindingView as ModelShowBinding).btnApply.isInvisible = true
                        (bindingView as ModelShowBinding).ivDownload.isInvisible = true
                    }
                }
            })
        }

        (bindingView as ModelShowBinding).btnApply.setOnClickListener{
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 175))
            // When permission is granted, the route is built with mode, position, brand and
            // version, and the result is used only if it is a Fragment.
            PermissionHelper.requestPermissions(
                this,
                arrayOf<String>()
            ) { granted ->
                if (granted) {
                    (ARouter.getInstance()
                        .build(StringCipher.decode(byteArrayOf(), 133))
                        .withInt(StringDecoder.decode(byteArrayOf(), 125), mode)
                        .withInt(StringDecoder.decode(byteArrayOf(), 199), currentPosition)
                        .withString(StringDecoder.decode(byteArrayOf(), 241), (items[currentPosition] as FaceParams).brand)
                        .withString(StringDecoder.decode(byteArrayOf(), 141), (items[currentPosition] as FaceParams).version)
                        .navigation() as? Fragment)?.let {
                        requireActivity()
                            .supportFragmentManager
                            .beginTransaction().apply {
                                // A fade transition, plus the back stack entry, means Back returns
                                // to this carousel; the new fragment replaces the activity's
                                // content, tagged with its simple class name.
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                addToBackStack(null)
                                replace(android.R.id.content, it, it::class.java.simpleName)
                            }.commit()
                    }
                } else {
                    // When permission is denied, a short toast is shown and then an activity is
                    // started from a decoded intent action.
                    Toast.makeText(AppComponentHolder.baseAppComponent.context(), StringCipher.decode(byteArrayOf(), 16), Toast.LENGTH_SHORT).apply {
                        show()
                    }
                    startActivity(Intent(StringDecoder.decode(byteArrayOf(), 153)))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only delegates to the base class; no view references are released here.
        super.onDestroyView()
    }
}
