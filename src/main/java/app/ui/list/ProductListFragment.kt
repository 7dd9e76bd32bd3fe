/*
 * Shows a two-column staggered grid of items for one bucket, whose id is read from the fragment
 * arguments. setupViews connects everything: an activity-scoped WallpaperViewModel and a
 * fragment-scoped ListHolder each get their LiveData observed, and the MultiTypeAdapter gets a
 * binder for each item class. A tap on an item checks the network, logs and dispatches events,
 * then routes with ARouter, passing the tapped position and the current item list. A scroll
 * listener pauses Glide image requests while the grid moves.
 */
package app.ui.list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.base.di.AppComponentHolder
import app.base.core.util.StringUtils
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.wallpaper.feature.base.ui.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.ads.feed.bind.AdContainerAdapter
import app.bridge.impl.IntPair
import app.ads.feed.bind.NativeAdAdapter
import app.base.log.LogFactory as Logger
import app.net.connection.ConnectionInfo
import app.ui.guide.SpacingItemDecoration
import app.wallpaper.feature.home.databinding.ProductListBinding
import app.wallpaper.viewmodel.ListHolder
import app.wallpaper.viewmodel.WallpaperViewModel
import java.util.ArrayList
import support.strings.StringDecoder

class ProductListFragment : BaseBindingFragment<ProductListBinding>() {
    /**
     * MultiTypeAdapter picks a binder by each item's class, so both classes are registered in
     * setupViews before the adapter is attached to the RecyclerView.
     */
    val adapter = MultiTypeAdapter()


    /**
     * Scoped to this fragment; it is also the view model handed to the base class through
     * provideViewModel.
     */
    val moneyCash: ListHolder by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ListHolder::class.java)
    }

    /**
     * Scoped to the activity, so every fragment of that activity asking for this class gets the
     * same instance.
     */
    private val maxCash: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ProductListBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun provideViewModel(): BaseViewModel = moneyCash



    override fun setupViews() {
        // The !! throws NullPointerException when arguments are missing or the key is absent, so
        // this fragment must be created with that argument set.
        val bucketId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 161))!!
        Logger.getInstance().log(StringDecoder.decode(byteArrayOf(), 97) + bucketId)
        
        // Both observers use the fragment itself as the lifecycle owner.
        maxCash.wallpaper.observe(this, ItemListObserver(this, bucketId))

        moneyCash.items.observe(this, ListObserver(this))

        val itemListener = NativeAdAdapter.OnChildActionListener { _, position, id ->
            if (!isAdded) return@OnChildActionListener

            // The isAdded check keeps requireContext from throwing when the fragment has been
            // detached.
            if (isAdded && !StringUtils.isNetworkAvailable(requireContext())) {
                // The application context is used, so the toast is not tied to the fragment's
                // lifetime.
                val toast = Toast.makeText(
                    AppComponentHolder.baseAppComponent.context,
                    StringDecoder.decode(byteArrayOf(), 108),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return@OnChildActionListener
            }

            Logger.getInstance().log(StringDecoder.decode(byteArrayOf(), 95) + id)

            EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 139))

            val dispatcher = EventDispatcher
            val eventName = ByteStringDecoder.decode(byteArrayOf(), 101)
            val actionValue = ByteStringDecoder.decode(byteArrayOf(), 20)
            // A null id becomes an empty string, so the map never holds a null value.
            val params = mapOf(
                actionValue to (id ?: "")
            )
            dispatcher.dispatchEvent(
                eventName,
                params
            )

            // The cast needs items to hold an ArrayList of Parcelable when the tap happens; a null
            // or any other list type throws here.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 194))
                .withInt(StringDecoder.decode(byteArrayOf(), 0), position)
                .withParcelableArrayList(
                    StringDecoder.decode(byteArrayOf(), 174),
                    moneyCash.items.value as ArrayList<Parcelable>
                )
                .navigation()
        }


        // ConnectionInfo items get the tap listener through NativeAdAdapter, while IntPair items
        // go to AdContainerAdapter.
        adapter.register(ConnectionInfo::class, NativeAdAdapter(itemListener))
        adapter.register(IntPair::class, AdContainerAdapter(this, StringDecoder.decode(byteArrayOf(), 152)))

        binding.recyclerView.apply {
            this.adapter = this@ProductListFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Without an item animator, updates redraw in place instead of animating.
            itemAnimator = null
            // Without this check, a second setupViews call on the same RecyclerView would add
            // another decoration and double the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(10)) 
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state (dragging or settling) pauses image loads; they resume only
                // once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@ProductListFragment).resumeRequests()
                    Logger.getInstance().log(ByteStringDecoder.decode(byteArrayOf(), 225))
                } else {
                    Glide.with(this@ProductListFragment).pauseRequests()
                    Logger.getInstance().log(StringDecoder.decode(byteArrayOf(), 122))
                }
            }
        })
    }

    override fun afterCreate() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Runs once, when the companion object is first initialised; the decoded result is thrown
         * away.
         */
        init {
            ByteStringDecoder.decode(byteArrayOf(), 217)
        }
    }
}
