/*
 * Creates HomeFragment instances with the position and provider key stored as arguments, and
 * passes consent checks to the shared NewsCacheManager.
 */
package app.ui.factory

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.media.model.DialogCallback
import app.news.manager.NewsCacheManager
import app.core.common.module.fragment.FragmentGateway
import app.ui.fragment.HomeFragment
import o000OO0O.oOOoOOOo.oOo00OoO_2

class ContentFragmentFactory : FragmentGateway {
    override fun createFragment(position: Int, providerKey: String): Fragment {
        val args = Bundle()
        args.putInt(support.strings.StringDecoder.decode(byteArrayOf(), 47), position)
        args.putString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 216), providerKey)
        val fragment: Fragment = HomeFragment()
        // Arguments set before returning stay with the fragment when Android recreates it.
        fragment.arguments = args
        return fragment
    }

    override fun checkConsent(callback: DialogCallback<Boolean>) {
        // The callback is answered by the cache manager, not by this factory.
        NewsCacheManager.getInstance().load(callback)
    }
}
