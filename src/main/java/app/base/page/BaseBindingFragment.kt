/*
 * Keeps a binding tied to the view's life. The Bundle overload builds it through the subclass's
 * two-argument onCreateView and stores it. Then onViewCreated runs bindViews, then initData.
 * onDestroyView drops the binding.
 */
package app.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page over the binding its [onCreateView] makes; [bindViews] then [initData] run once the views exist. */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var created: B? = null

    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    val binding: B
        get() = created ?: throw IllegalStateException("no binding before onCreateView")

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun bindViews()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val made = onCreateView(inflater, container)
        // Tying the binding to viewLifecycleOwner stops LiveData updates once this view is gone.
        made.lifecycleOwner = viewLifecycleOwner
        created = made
        return made.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        created = null
    }
}
