/*
 * Shows the pop-up's feed ad in a bare FrameLayout, taking its ad id from the activity-scoped
 * PopupScenesViewModel. A missing id ends the step at once; otherwise a close or error status from
 * the loader ends it.
 */
package com.tz.scenes.impl.ui.popup.ui.feed

import ad.request.loader.impl.FeedAdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.delay.PopupScenesViewModel
import app.media.model.DialogCallback
import com.tz.scenes.impl.ui.popup.ui.feedAdId
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The pop-up's feed-ad step: shows the scene's feed ad; [callback] runs once it is closed or fails. */
class PopupFeedFragment : Fragment() {

    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment sees the same view model instance as the rest
        // of the pop-up page.
        val viewModel = ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
        val adId = viewModel.args.feedAdId
        if (adId.isNullOrEmpty()) {
            done()
            return
        }
        FeedAdLoader.getInstance().loadIntoContainer(adId, view as FrameLayout, viewLifecycleOwner, DialogCallback { result ->
            if (result.status == AdStatus.CLOSE || result.status == AdStatus.ERROR) done()
        })
    }

    private fun done() {
        val listener = callback
        // Cleared before invoking, so a second close or error event cannot run the same callback
        // twice.
        callback = null
        listener?.invoke()
    }
}
