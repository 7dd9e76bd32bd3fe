package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Holds the base page the pop-up pages build on. */
object AppComponentHolder {

    /**
     * A page made of a data binding: [createBinding] makes it; once the views are made
     * [onDataReady] and then [bindData] run.
     */
    abstract class BaseBindingFragment : Fragment() {

        private var created: ViewDataBinding? = null

        val binding: ViewDataBinding
            get() = created ?: throw IllegalStateException("no binding before onCreateView")

        abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

        open fun onDataReady() {}

        open fun bindData() {}

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val made = createBinding(inflater, container)
            made.lifecycleOwner = viewLifecycleOwner
            created = made
            return made.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            onDataReady()
            bindData()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            created = null
        }
    }
}
