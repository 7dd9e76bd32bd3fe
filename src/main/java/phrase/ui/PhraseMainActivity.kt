package phrase.ui

import android.toolkit.easy.R

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import core.route.nav.launcher.impl.Router
import core.ui.base.kit.activity.window.BaseActivity
import support.strings.StringDecoder

import support.fragment.app.FragmentStack
import support.fragment.app.PendingTransaction
import support.fragment.app.RecordedTransaction

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {

    override fun initView() {
        Router.getInstance().inject(this)

        val i = ContextCompat.getColor( this,R.color.status_bar)

        getWindow().setStatusBarColor(i)

        val fragment: Fragment = Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 142)).navigation() as Fragment
        val fragmentManager: FragmentStack = getSupportFragmentManager()
        val beginTransaction: PendingTransaction = RecordedTransaction(fragmentManager)
        beginTransaction.place(android.R.id.content, fragment, fragment.javaClass.getSimpleName())
        beginTransaction.submit()
    }
}
