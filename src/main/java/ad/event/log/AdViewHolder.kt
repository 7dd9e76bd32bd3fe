/*
 * Adapts a Host to AdHostContainer: the host's parent view group is the ad container, and an
 * Activity is found from the host or the parent's context. host must be set before use. While it
 * is null, every getter returns null and addADView throws.
 */
package ad.event.log

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import lib.core.ads.manager.AdHostContainer
import app.ui.host.api.Host
import app.util.text.TextDecoder
import androidx.lifecycle.LifecycleOwner
import support.strings.StringDecoder

class AdViewHolder : AdHostContainer {
    companion object {
        init {
            // Decoded at class load, result unused
            StringDecoder.decode(byteArrayOf(), 50)
        }
    }

    var host: Host? = null

    override fun getParent() : ViewGroup? = host?.parent
    /**
     * Only one ContextWrapper layer is unwrapped, so a context wrapped twice yields null.
     */
    override fun getActivity(): Activity? = host?.activity ?: (getParent()?.context?.let { context -> context as? Activity ?: ((context as? ContextWrapper)?.baseContext as? Activity) })
    /**
     * Unlike getActivity, this returns the parent's context as is, without unwrapping.
     */
    fun getContext() : Context? = host?.activity ?: host?.parent?.context

    /**
     * Returns null when the activity found is a plain Activity rather than a FragmentActivity.
     */
    fun getFragmentActivity() : LifecycleOwner? {
        val oCtx = getContext() ?: return null
        val oActivity = oCtx as? Activity ?: ((oCtx as? ContextWrapper)?.baseContext as? Activity)
        return oActivity as? FragmentActivity
    }

    override fun addADView(view: View?, msg: String?) {
        // Both failures throw with msg inside brackets in the message.
        view ?: throw Exception(TextDecoder.decode(byteArrayOf(), 118) + msg + "]")
        val oContainer = getParent() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 95) + msg + "]")
        // Clearing first leaves the new ad as the container's only child.
        oContainer.removeAllViews()
        oContainer.addView(view)
    }
}
