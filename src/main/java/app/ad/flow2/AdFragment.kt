/*
 * Shows one ad on its own page and closes that page when the close view is tapped or the load
 * reports certain statuses. A caller builds it with create, which sets the ad unit and a status
 * listener. onViewCreated then asks the feed loader to render into the binding's container, and
 * hands each reported status to the listener before deciding whether to dismiss. dismissHost does
 * the closing: it asks a hosting page to close and otherwise finishes the activity.
 */
package app.ad.flow2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.HostWrapper
import app.ad.nativead.model.AdStatusResult
import app.ui.view.holder.ImageHolder
import app.base.ui.common.fragment.host.BaseBindingFragment
import app.base.ui.common.fragment.host.FragmentHost
import app.main.ui.databinding.FragmentAdBinding
import app.base.log.LogFactory as Tags
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告展示的单独页面。
 */
class AdFragment : BaseBindingFragment() {

    /**
     * Ad unit handed to the loader. create sets it before the fragment is attached, because
     * onViewCreated reads it.
     */
    var title: String = ""
    /**
     * The default listener ignores every status, so a fragment built without create still has a
     * callback to call.
     */
    var statusListener: DialogCallback<AdStatus> = NoOpStatusConsumer

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        // A tap on the close view takes the same dismiss path as a closing load status.
        return FragmentAdBinding.inflate(inflater, group, false).apply {
            closeView.setOnClickListener {
                dismissHost(this@AdFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is tied to viewLifecycleOwner, so it follows the view rather than the
        // fragment. requireBinding assumes createBinding has already run.
        FeedAdLoader.getInstance().requestAdWithParams(
            adUnit = title,
            host = HostWrapper.wrap((requireBinding() as FragmentAdBinding).adContainer),
            appComponent = viewLifecycleOwner,
            renderer = ImageHolder(),
            callback = object : DialogCallback<AdStatusResult<*>> {
                override fun accept(loadResult: AdStatusResult<*>) {
                    Tags.createLogger().log(ByteStringDecoder.decode(byteArrayOf(), 132) + loadResult)
                    // The listener is told before any dismiss, so it also sees the statuses that
                    // close the page.
                    statusListener.accept(loadResult.status)
                    // Closes the page for the AdStatus values at these ordinals.
                    when (loadResult.status.ordinal) {
                        // Matching is by ordinal, so the enum's declaration order decides which
                        // statuses close the page. Here that is ordinals 4, 6 and 7.
                        4 -> dismissHost(this@AdFragment)
                        6, 7 -> dismissHost(this@AdFragment)
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Builder {
        init {
            // Decodes an embedded string when the class loads; the result is not used.
            val bytes = byteArrayOf()
            decodeXor(bytes, bytes.size - 1, 87)
        }

        /**
         * The bundle stays empty. Title and listener are assigned straight to the instance's
         * fields.
         */
        fun create(title: String, statusListener: DialogCallback<AdStatus>): AdFragment {
            val bundle = Bundle()
            val fragment = AdFragment()
            fragment.arguments = bundle
            fragment.title = title
            fragment.statusListener = statusListener
            return fragment
        }

        /**
         * If the activity implements FragmentHost, only its page is closed; otherwise the whole
         * activity finishes. A detached fragment, whose activity is null, does neither.
         */
        fun dismissHost(fragment: AdFragment) {
            val fragmentHost = fragment.activity as? FragmentHost
            fragmentHost?.closePage()
            if (fragmentHost == null) {
                fragment.activity?.finish()
            }
        }
    }

    private object NoOpStatusConsumer : DialogCallback<AdStatus?> {
        override fun accept(adStatus: AdStatus?) {

        }
    }
}

/**
 * Undoes the chained XOR of [bytes] from [lastIndex] down to 1, applies [key] to the first byte
 * and returns the result as UTF-8 text.
 */
internal fun decodeXor(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // Runs downward so each byte is XORed with its predecessor before that byte is changed. With
    // [5, 6, 3] and lastIndex 2, index 2 becomes 3 xor 6 = 5, then index 1 becomes 6 xor 5 = 3.
    // For a non-empty array, lastIndex must be below its size.
    for (i in (if (bytes.isEmpty()) IntRange.EMPTY else lastIndex downTo 1)) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The key touches only the first byte.
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    // The input array itself is overwritten, so the caller's bytes hold the decoded form
    // afterwards.
    return String(bytes, Charsets.UTF_8)
}
