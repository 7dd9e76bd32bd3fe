/*
 * Shows one titled page of background cards in a two-column staggered grid, taking the page title
 * from the fragment arguments. The activity-scoped ChangeBgMainViewModel's selectedBackground is
 * passed to PageObserver, which asks this fragment's ChangeBgGridViewModel to build grid items for
 * that title. Changes to gridItems go to ListChangeObserver. Tapping a card records a click and
 * dispatches an event that carries the title. It then routes with ARouter, passing the tapped
 * position and the whole current gridItems list. Glide image requests are paused while the list
 * scrolls.
 */
package app.background.observer

import android.changebg.app.R
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bootstrap.EventDispatcher
import app.main.module.background.databinding.FragmentBgListBinding
import app.main.module.base.mvvm.BaseBindingFragment
import app.ui.adapter.CardAdapter
import app.ui.guide.SpacingItemDecoration
import app.base.log.LogFactory as Recorder
import app.net.connection.FaceParams
import app.settings2.EventTracker as ClickTracker
import app.camera.result.vm.ChangeBgGridViewModel
import app.camera.result.vm.ChangeBgMainViewModel
import app.util.text.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.strings.cipher.StringCipher

class BackgroundListFragment :
    BaseBindingFragment<FragmentBgListBinding, ChangeBgGridViewModel>() {

    var title: String? = ""
    /**
     * CardAdapter is built at initView on this same list instance.
     */
    var items: MutableList<FaceParams> = ArrayList()
    lateinit var adapter: CardAdapter

    /**
     * Scoped to this fragment, so each page gets its own grid view model. PageObserver reaches it
     * through this public property.
     */
    val fragmentViewModel: ChangeBgGridViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ChangeBgGridViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so every BackgroundListFragment in that activity observes the
     * same ChangeBgMainViewModel instance.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): FragmentBgListBinding {
        return DataBindingUtil.inflate(inflater, R.layout.xra, container, false, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = arguments?.getString(TextDecoder.decode(byteArrayOf(), 43))
        // The title argument must be set before the view is created, because the non-null
        // assertion throws if it is absent.
        val pageTitle = title!!

        Recorder.getInstance().record(StringCipher.decrypt(byteArrayOf(), 242) + pageTitle)

        // Both observers use the fragment itself as lifecycle owner, not its view lifecycle.
        activityViewModel.selectedBackground.observe(this, PageObserver(this, pageTitle))
        fragmentViewModel.gridItems.observe(this, ListChangeObserver(this))

        adapter = CardAdapter(items)

        val aa = binding.recyclerView
        aa.adapter = adapter
        aa.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        aa.itemAnimator = null
        // This guard stops repeated initView calls on the same RecyclerView from stacking extra
        // spacing decorations.
        if (aa.itemDecorationCount == 0) {
            aa.addItemDecoration(SpacingItemDecoration(10))
        }

        // Pause image loading while the list scrolls, resume once it is idle
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, such as dragging or settling, falls to the else
                // branch and pauses requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@BackgroundListFragment).resumeRequests()
                    Recorder.getInstance().record(StringCipher.decrypt(byteArrayOf(), 49))
                } else {
                    Glide.with(this@BackgroundListFragment).pauseRequests()
                    Recorder.getInstance().record(TextDecoder.decode(byteArrayOf(), 21))
                }
            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                ClickTracker.track()
                EventDispatcher.dispatchEvent(
                    TextDecoder.decode(byteArrayOf(), 180),
                    mapOf(
                        Pair(TextDecoder.decode(byteArrayOf(), 33), title!!)
                    )
                )

                // The position is the adapter index of the tapped card; for example, tapping the
                // third card sends 2. The full gridItems list goes with it so the destination can
                // index into it.
                ARouter.getInstance().build(StringCipher.decrypt(byteArrayOf(), 99))
                    .withInt(TextDecoder.decode(byteArrayOf(), 174), position).withParcelableArrayList(
                        StringCipher.decrypt(byteArrayOf(), 190),
                        fragmentViewModel.gridItems.value as ArrayList<Parcelable>
                    )
                    .navigation()
            }

        })
    }


    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base class receives the same lazily created, fragment-scoped instance held in
     * fragmentViewModel.
     */
    override fun getViewModel(): ChangeBgGridViewModel {
        return fragmentViewModel
    }

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 175)
        }
    }
}
