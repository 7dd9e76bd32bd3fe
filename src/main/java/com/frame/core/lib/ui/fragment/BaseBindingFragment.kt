/*
 * A base fragment that builds its view from a ViewDataBinding and calls subclass hooks in a fixed
 * order. createBinding runs in onCreateView, then initView and initData in onViewCreated.
 * onFirstVisible runs on the first onResume only, and onRelease runs just before onDestroy. The
 * binding is tied to the view's lifecycle owner, so its LiveData observers follow the view rather
 * than the fragment.
 */
package com.frame.core.lib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page over the binding [createBinding] makes: [initView] then [initData] once the view exists,
 * [onFirstVisible] on its first resume, [onRelease] when the page goes for good.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null
    /**
     * This is a field of the fragment, not of its view, so it stays set when the view is rebuilt.
     * A page coming back from the back stack therefore does not get onFirstVisible again.
     */
    private var visibleOnce = false

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun initView()

    abstract fun initData()

    open fun onFirstVisible() {}

    open fun onRelease() {}

    fun requireBinding(): B = binding ?: throw IllegalStateException("no binding before onCreateView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        // The owner must be set before the binding observes any LiveData, so this comes before the
        // hooks in onViewCreated.
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }
}
