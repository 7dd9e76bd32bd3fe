/*
 * Routes to a fragment whose path is a decoded string and adds it over the whole content area. The
 * status bar takes the main colour resource first.
 */
package app.main

import android.client.app.R
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import common.fragment.support.FragmentTransactionHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.ui.core.page.host.FragmentHost
import app.util.text.codec.bytes.ByteStringDecoder

@Route(path = "/mirorio/pages/main")
class MainActivity : FragmentHost() {
    override fun initContent() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.main_status_bar)

        // The route must yield a Fragment; the hard cast throws on null or on any other type.
        val fragment = ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 169))
            .navigation() as Fragment
        val fragmentTransactionHelper = FragmentTransactionHelper(supportFragmentManager)
        // The fragment is added without a tag, so it can only be found by container id.
        fragmentTransactionHelper.add(android.R.id.content, fragment, null)
        fragmentTransactionHelper.commit()
    }
}
