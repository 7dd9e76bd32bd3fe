/*
 * Shows the home screen through a data-binding base fragment with an activity-scoped view model.
 * It reads its page index and title from its arguments. It watches the news manager's results with
 * ContentSwitchObserver for as long as its view exists. A child fragment held in pendingFragment
 * is removed when the view is destroyed.
 */
package app.ui.fragment

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import androidx.fragment.app.Fragment
import app.core.common.module.fragment.FragmentTag as LogTarget
import app.core.common.module.fragment.ProviderRegistry
import app.ui.base2.ApiViewModel
import app.ui.binding.base.BindingFragment
import app.ui.binding2.FragmentHomeBinding
import androidx.lifecycle.ViewModelProvider
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * Home fragment.
 */
class HomeFragment : BindingFragment<FragmentHomeBinding, ApiViewModel>() {

    /**
     * Runs once when the class is initialised, and the decoded values are not kept.
     */
    companion object {
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 17)
            support.strings.StringDecoder.decode(byteArrayOf(), 229)
            support.strings.StringDecoder.decode(byteArrayOf(), 238)
        }
    }

    /**
     * Stays 0 until loadContent reads the arguments.
     */
    @JvmField var pageIndex = 0
    @JvmField var pageTitle: String = ""

    override fun getLayoutId(): Int = R.layout.b2k

    override fun createViewModel(): ApiViewModel {
        // Scoping to the activity gives every fragment in that activity the same HomeViewModel
        // instance.
        val homeViewModel: HomeViewModel =
            ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        return homeViewModel
    }

    override fun observeData() {
        // Using the view lifecycle owner ends the observation when the view is destroyed, not when
        // the fragment is.
        ProviderRegistry.NewsManager.getInstance().results.observe(getViewLifecycleOwner(), ContentSwitchObserver(this))
    }

    override fun loadContent() {
        val args = getArguments()
        // Missing arguments or a missing key both give 0.
        pageIndex = if (args != null) args.getInt(oOo00OoO_2.oOOooOo0(byteArrayOf(), 114), 0) else 0

        val args2 = getArguments()
        // getString's result is typed nullable even with a default, so the elvis keeps pageTitle
        // non-null.
        pageTitle = if (args2 == null) "" else args2.getString(
            support.strings.StringDecoder.decode(byteArrayOf(), 159), "") ?: ""
    }
    
    override fun setupViews() {
        (binding as FragmentHomeBinding).contentView.setVisibility(View.VISIBLE)
    }

    /**
     * Child fragment to remove on view teardown. Null means there is nothing to remove.
     */
    @JvmField var pendingFragment: Fragment? = null

    fun removeChildFragment() {
        val fragment = pendingFragment ?: return

        val fragmentManager = childFragmentManager
        LogTarget.log(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 68),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 53) + fragment
        )
        val transaction = fragmentManager.beginTransaction()
        // Only a fragment that is still attached can be removed
        if (fragment.isAdded) {
            transaction.remove(fragment)
            // Plain commit would throw if state was already saved, which can happen by the time
            // onDestroyView runs.
            transaction.commitAllowingStateLoss()
        }

        // Cleared even when the fragment was not added, so repeated calls return early.
        pendingFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }
}
