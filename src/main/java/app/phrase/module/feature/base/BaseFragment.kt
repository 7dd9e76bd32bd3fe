package app.phrase.module.feature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page on the data binding of [getLayoutId]: once its view exists it sets up its views, then [onPostInit]. */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var mBinding: B

    /** The observers of the page reach the binding under this name. */
    val binding: B get() = mBinding

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    abstract fun onPostInit()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onPostInit()
    }
}
