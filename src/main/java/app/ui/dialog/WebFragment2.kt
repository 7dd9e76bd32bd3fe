/*
 * Hosts a child fragment in a container, along with a close button and an optional entry button.
 * On first creation it asks FragmentFacade for a fragment and adds it to the container. The entry
 * layout is visible only when a boolean argument is true. When tapped, the entry button works only
 * if navigation yields a HandlerProvider: it records a click, passes an Intent holding a parsed
 * URI to that provider's handler, and finishes the activity. trackPage reports a page name to
 * PageTracker.
 */
package app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.di.AppComponentHolder
import app.base.core.framework.mvvm.base.BaseBindingFragment
import app.core.common.module.fragment.FragmentFacade
import app.feature.bridge.event.ClickStats
import app.bridge.handler.HandlerProvider
import app.feature.lock.databinding.WebFragment2Binding
import app.feature.lock.stats.PageTracker
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class WebFragment2 : BaseBindingFragment<WebFragment2Binding>() {
    companion object {
        /**
         * The companion's init block runs once, when the companion is first loaded, and not for
         * each fragment instance.
         */
        init {
            // decodes embedded strings; the results are not kept
            val bytes = byteArrayOf()
            // Same backward XOR pass as elsewhere: each byte takes in its original predecessor,
            // and index 0 then uses a fixed key.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (135.toByte().toInt() xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
            ByteStringDecoder.decode(byteArrayOf(), 187)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): WebFragment2Binding {
        // Passing false means the inflated root is not attached to group here.
        return WebFragment2Binding.inflate(inflater, group, false)
    }

    override fun trackPage() {
        PageTracker.track(StringDecoder.decode(byteArrayOf(), 101))
    }

    /**
     * Left empty; all view wiring happens in onActivityCreated.
     */
    override fun onSetupViews() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The null check skips adding a child on recreation, when the child fragment manager
        // restores the earlier one, so no duplicate child is added. If createFragment returns
        // null, nothing is added.
        if (savedInstanceState == null) FragmentFacade.getInstance()
            .createFragment(0, StringDecoder.decode(byteArrayOf(), 247))
            ?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .add(com.qq.e.R.id.container, fragment, ByteStringDecoder.decode(byteArrayOf(), 148))
                    .commit()
            }

        (binding as WebFragment2Binding).btnClose.setOnClickListener {
            // Close finishes the whole activity, not just this fragment.
            requireActivity().finish()
        }
        (binding as WebFragment2Binding).layoutEntry.isVisible =
            arguments?.getBoolean(ByteStringDecoder.decode(byteArrayOf(), 136), false) ?: false
        (binding as WebFragment2Binding).btnEntry
            .setOnClickListener {
                (AppComponentHolder.baseAppComponent
                    .navigation() as? HandlerProvider)
                    ?.apply {
                        // decode the embedded event name
                        val bytes = byteArrayOf()
                        // Backward XOR pass: each byte is combined with its unchanged predecessor,
                        // then index 0 is combined with a fixed key.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (22.toByte().toInt() xor bytes[0].toInt()).toByte()
                        ClickStats.record(String(bytes, Charsets.UTF_8))

                        // The Intent carries only a data URI, with no action or component; the
                        // provider's handler decides how to launch it.
                        Intent()
                            .setData(Uri.parse(StringDecoder.decode(byteArrayOf(), 204)))
                            .apply {
                                // Inside apply, this is the Intent built above, which is what gets
                                // passed to launch.
                                getHandler().launch(requireContext(), this)
                            }

                        // The activity is closed right after the launch request is made.
                        requireActivity().finish()
                    }
            }
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
