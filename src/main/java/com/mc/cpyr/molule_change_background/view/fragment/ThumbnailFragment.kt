/*
 * Shows a horizontal strip of background thumbnails under a title taken from its arguments, and
 * turns a tap into a background choice for the host activity. Thumbnail lists arrive through the
 * activity-scoped ThumbnailListViewModel, replace the local items list and are handed to the
 * ThumbnailAdapter. A tap on a new position marks it in the adapter and publishes that item's
 * image path on the activity-scoped BackgroundViewModel, so other parts of the same activity
 * receive it. The base class gets its view model from getViewModel and its binding from
 * createBinding. newInstance and setupViews use the same decoded key for the title.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.main.lib.background.adapter.ThumbnailAdapter
import app.main.lib.background.databinding.FragmentThumbnailBinding
import app.main.lib.background.ui.state.BackgroundViewModel
import app.main.lib.base.ui.BaseFragment
import app.base.log.LogFactory as Logger
import app.main.lib.common.model.BackgroundItem
import app.main.lib.common.viewmodel.ThumbnailListViewModel
import app.main.lib.common.viewmodel.ThumbnailViewModel
import support.strings.StringDecoder

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/change/background/thumbnail")
class ThumbnailFragment : BaseFragment<FragmentThumbnailBinding, ThumbnailViewModel>() {
    // Shared with the host activity
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ThumbnailListViewModel::class.java)
    }

    // Shared with the host activity
    private val listViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BackgroundViewModel::class.java)
    }

    private lateinit var adapter: ThumbnailAdapter
    private val backgroundViewModel by lazy {
        // Scoped to this fragment, unlike the two activity-scoped models above, so each fragment
        // instance gets its own.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ThumbnailViewModel::class.java)
    }
    /**
     * Replaced, not mutated, by each list update; the click handler indexes into whatever list
     * arrived last.
     */
    private var items: MutableList<BackgroundItem> = mutableListOf()
    /**
     * -1 matches no row, so the first tap on any position, including 0, counts as a change.
     */
    private var selectedPosition = -1

    override fun getViewModel(): ThumbnailViewModel = backgroundViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentThumbnailBinding.inflate(inflater,container,false)

    override fun onFirstVisible() {

    }

    override fun setupViews() {
        val title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 83))
        binding.tvTitle.text = title
        // The argument is required from here on
        title!!
        Logger.getInstance().log(StringDecoder.decode(byteArrayOf(), 105) + title)

        // Each emitted list becomes a new mutable copy and goes to the adapter; a null emission
        // leaves the current items untouched.
        viewModel.thumbnails.observe(this@ThumbnailFragment,
            Observer { value ->
                value?.let { newList ->
                    items = newList.toMutableList() // 转换为MutableList以便添加数据
                    adapter.setList(items)

                }
            })

        // Built with the initial empty list; later content arrives only through setList in the
        // observer.
        adapter = ThumbnailAdapter(items)
        binding.rvThumbnail.adapter = adapter
        binding.rvThumbnail.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)


        // The lambda's adapter parameter shadows the field, hence the cast. Example: taps on 2
        // then 2 again publish once, because the second tap equals selectedPosition; a later tap
        // on 4 publishes items[4]'s path.
        adapter.setOnItemClickListener { adapter, view, position ->
            Logger.getInstance().log(StringDecoder.decode(byteArrayOf(), 221) + position)
            if (selectedPosition != position) {
                selectedPosition = position
                (adapter as ThumbnailAdapter).selectedPosition = selectedPosition

                // Redraws every row so the previously selected thumbnail loses its mark as well as
                // the new one gaining it.
                adapter.notifyDataSetChanged()
                listViewModel.selectedBackground.setValue(items[position].getImagePath())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 92)
        }

        /** The strip with its [title], under the key [setupViews] reads it from. */
        fun newInstance(title: String) = ThumbnailFragment().apply {
            // Uses the same decoded key (index 83) that setupViews reads, so the title set here is
            // the one shown.
            arguments = android.os.Bundle().apply { putString(StringDecoder.decode(byteArrayOf(), 83), title) }
        }
    }
}
