/*
 * Shows two feed ads, one in the top container and one in the bottom container, with a close
 * button. When the view is created, it requests each ad by its id through the shared FeedAdLoader.
 * Top results go to StatusActionObserver, which may finish the host activity. Bottom results go to
 * StatusColorObserver, which may recolor the bottom container. Each observer first hands the
 * status to topObserver or bottomObserver.
 */
package app.ad.flow3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.page.binding.fragment.BaseBindingFragment
import app.feature.ad.databinding.FragmentAdBinding
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.HostWrapper
import app.session.onClickDebounced
import app.route.CloseAdHandler
import app.ui.view.holder.ImageHolder
import app.common.text.LookupStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdFragment : BaseBindingFragment<FragmentAdBinding>() {

    /**
     * Read only in onViewCreated, so the ids must be set before the view is created; later changes
     * start no new request.
     */
    var topAdId: String = ""
    var bottomAdId: String = ""

    /** 广告状态变化回调 **/
    var topObserver: DialogCallback<AdStatus> = StatusHandler.SHOW
    /**
     * Receives each bottom ad status from StatusColorObserver before that observer runs its own
     * ordinal check.
     */
    var bottomObserver: DialogCallback<AdStatus> = StatusHandler.HIDE


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAdBinding {
        return FragmentAdBinding.inflate(inflater, container, false)
    }

    override fun onAdReady() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both requests pass viewLifecycleOwner, so they are bound to the view's lifecycle rather
        // than the fragment's; only the top request passes an ImageHolder renderer.
        FeedAdLoader.getInstance().requestAdWithParams(topAdId, HostWrapper.wrap(binding.topAdContainer) ,
            viewLifecycleOwner, renderer = ImageHolder(),
            callback =  StatusActionObserver(this))
            FeedAdLoader.getInstance().requestAdWithParams(bottomAdId, HostWrapper.wrap(binding.bottomAdContainer) , viewLifecycleOwner, callback = StatusColorObserver(this)
        )


        binding.closeButton.onClickDebounced(CloseAdHandler(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        init {
            LookupStrings.decode(byteArrayOf(), 204)
        }

        @JvmStatic
        fun finishHostActivity(fragment: AdFragment) {
            fragment.activity?.finish()
        }
    }

    /**
     * The private constructor limits instances to HIDE and SHOW, which accept tells apart only by
     * index.
     */
    class StatusHandler private constructor(private val index: Int): DialogCallback<AdStatus?> {
        companion object {
            val HIDE = StatusHandler(0)
            val SHOW = StatusHandler(1)
        }

        override fun accept(value: AdStatus?) {
            when (index) {
                1 -> {

                }
                0 -> {

                }
            }
        }
    }
}
