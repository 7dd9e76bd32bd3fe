/*
 * Hosts the lottery home screen behind the ARouter path "/lottery/main". On creation it injects
 * routed fields, tints the status bar, then asks ARouter for a fragment by a decoded route and
 * puts that fragment in place of the whole content view with a fade transition.
 */
package app.lottery.ui

import android.host.app.R
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.ui.core.page.host.FragmentHost
import support.strings.StringDecoder

/**
 * Desc: 彩票主页Activity
 */
@Route(path = "/lottery/main")
class LotteryMainActivity : FragmentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)

        // The cast throws if navigation returns anything other than a Fragment, so the decoded
        // route must name a fragment.
        val fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 87)).navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {

    }
}
