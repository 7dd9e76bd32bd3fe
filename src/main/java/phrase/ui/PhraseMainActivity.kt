/*
 * Hosts a single fragment. initView injects ARouter fields, colors the status bar from a resource,
 * obtains a fragment by route and puts it in place of the window content.
 */
package phrase.ui

import android.toolkit.easy.R

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import com.alibaba.android.arouter.launcher.ARouter
import app.framework.ui.core.page.host.FragmentHost as BaseActivity
import support.strings.StringDecoder

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {

    override fun initView() {
        ARouter.getInstance().inject(this)

        val i = ContextCompat.getColor( this,R.color.status_bar)

        getWindow().setStatusBarColor(i)

        // The cast throws if navigation returns null or anything that is not a Fragment.
        val fragment: Fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 142)).navigation() as Fragment
        val fragmentManager: FragmentManager = getSupportFragmentManager()
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the content container and tags the new one with
        // its class's simple name; commit() applies the change asynchronously.
        beginTransaction.replace(android.R.id.content, fragment, fragment.javaClass.getSimpleName())
        beginTransaction.commit()
    }
}
