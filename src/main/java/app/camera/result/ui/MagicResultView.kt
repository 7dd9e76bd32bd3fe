/*
 * Inflates the ResultBinding layout for a native ad item and passes its container, icon, title,
 * subtitle, caption and action views to the ItemRenderer base. Every create accessor reads the
 * lateinit binding, so createView must run before any of them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.camera.result.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.ui.render.ItemRenderer
import com.mc.cpyr.lib_camera.databinding.ResultBinding

class MagicResultView : ItemRenderer() {

    /**
     * Each createView call replaces this binding, so the accessors return views from the most
     * recently inflated layout.
     */
    lateinit var binding: ResultBinding

    override fun createView(context: Context, parent: ViewGroup, item: NativeAdInfo): View {
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToParent means the parent only supplies layout params, and
        // whoever calls createView attaches the returned root.
        val bind = ResultBinding.inflate(inflater, parent, false)
        binding = bind
        return binding.root
    }

    override fun createContainer(): ViewGroup = binding.container

    override fun createIcon(): ImageView = binding.icon

    override fun createTitle(): TextView = binding.title

    override fun createSubtitle(): TextView = binding.subtitle

    override fun createCaption(): TextView = binding.caption

    override fun createAction(): View = binding.action
}
