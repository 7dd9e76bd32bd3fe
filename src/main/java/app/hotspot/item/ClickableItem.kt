/*
 * View factory for a guide component that inflates the zju layout and forwards debounced image
 * clicks to an optional listener. Its getters return fixed placement values that the Component
 * interface consumes.
 */
package app.hotspot.item

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ZjuBinding
import app.session.onClickDebounced
import com.mc.cpyr.guide.Component as ViewFactory

class ClickableItem(
    @JvmField val clickListener: View.OnClickListener?
) : ViewFactory {

    override fun getSpanCount(): Int = -18

    override fun getGravity(): Int = 48

    override fun getAnchor(): Int = 4

    override fun getVerticalOffset(): Int = 90

    override fun createView(inflater: LayoutInflater): View {
        // The layout is inflated without a parent, so the caller is responsible for attaching the
        // returned root.
        val binding = DataBindingUtil.inflate<ZjuBinding>(inflater, R.layout.zju, null, false, null)
        // With a null listener, taps are ignored instead of failing.
        binding.imageView.onClickDebounced { v -> clickListener?.onClick(v) }
        return binding.root
    }
}
