/*
 * Builds the view from the subclass's binding in onCreateView, then in onViewCreated sets up the
 * pager before loading data.
 */
package app.wallpaper.feature.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A tab-pager fragment over a binding and a view model: binds, sets up its pager, then loads. */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViewPager()

    abstract fun onInitData()

    abstract fun getViewModelBase(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater, container)
        // Uses the view's lifecycle owner, not the fragment's, so bound LiveData stops updating
        // when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        onInitData()
    }
}
