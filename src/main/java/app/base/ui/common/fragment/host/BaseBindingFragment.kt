/*
 * Builds and keeps the binding in onCreateView, calls onReady from onViewCreated and clears the
 * binding in onDestroyView. requireBinding therefore succeeds only between creation and
 * destruction of the view.
 */
package app.base.ui.common.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page made of a data binding; [onReady] runs once its views are made, before the subclass's own setup. */
abstract class BaseBindingFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun onReady()

    fun requireBinding(): ViewDataBinding = binding ?: throw IllegalStateException("no binding before onCreateView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        // Binding to the view's owner rather than the fragment's keeps observers from outliving a
        // destroyed view.
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old view tree so the fragment does not keep it while it has no view.
        binding = null
    }
}
