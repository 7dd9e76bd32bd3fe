/*
 * Inflates a data-binding layout and runs loadData once per created view, but only when the view
 * exists, the fragment is resumed and it is not hidden. onCreateView, onResume and onHiddenChanged
 * each call tryLoadData, so the load happens at whichever of these events comes last. The three
 * private flags are the state they share, and onCreateView resets dataPending so that each new
 * view triggers its own load.
 */
package app.main.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.frame.ui.view.fragment.binding.BindingFragment

abstract class BaseBindingFragment<T : ViewDataBinding> : BindingFragment<T>() {

    private var viewCreated:Boolean = false
    private var dataPending:Boolean = true
    private var resumed:Boolean = false


    abstract fun getLayoutId() : Int

    /**
     * Returns the binding already assigned in onCreateView instead of inflating one, so inflation
     * happens in a single place.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = binding

    override fun onViewDestroyed(){}

    abstract fun loadData()

    // Loads data once per view, when the view exists, the fragment is resumed and not hidden.
    fun tryLoadData() {
        if (dataPending && viewCreated && resumed && !isHidden) {
            // Cleared before loadData runs, so a later resume or unhide of the same view does not
            // load again.
            dataPending = false
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reset for each new view, so a view that is recreated loads its data again.
        dataPending = true
        val inflate = DataBindingUtil.inflate<T>(inflater,
            getLayoutId(),container,false)
        this.binding = inflate
        viewCreated = true
        tryLoadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops tryLoadData from loading between onDestroyView and the next onCreateView, for
        // example when the fragment is unhidden without a view.
        viewCreated = false
        onViewDestroyed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) tryLoadData()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        tryLoadData()
    }
}
