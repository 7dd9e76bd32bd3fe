/*
 * A subclass supplies the binding and the loading steps. The fragment makes the binding with the
 * view, ties it to the view's lifecycle, and on the instance's first resume runs loadContent and
 * then onLoadFinished.
 */
package app.ui.base.fragment.binding.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.fragment.binding.viewmodel.PageViewModel

/** A page made of one data-binding layout; its content loads on the first resume. */
abstract class BaseBindingFragment : Fragment() {
    lateinit var binding: ViewDataBinding

    val pageViewModel: PageViewModel by lazy { ViewModelProvider(this).get(PageViewModel::class.java) }

    /**
     * Kept on the fragment, not its view, so a view made again later does not load again.
     */
    private var loaded = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun loadContent()

    abstract fun onLoadFinished()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view's lifecycle as owner, LiveData in the layout stops updating views that
        // were destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadContent()
            // Runs as soon as loadContent returns, whether or not work it started has finished.
            onLoadFinished()
        }
    }
}
