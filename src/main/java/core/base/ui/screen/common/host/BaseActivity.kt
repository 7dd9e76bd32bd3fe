package core.base.ui.screen.common.host

import android.os.Bundle
import core.ui.activity.BaseAppActivity

/** An activity that reads its intent arguments, then sets up its views. */
abstract class BaseActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentArgs(savedInstanceState)
        initView()
    }

    open fun readIntentArgs(savedInstanceState: Bundle?) {}

    abstract fun initView()
}
