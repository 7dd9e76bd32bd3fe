package core.base.app.common.ui.page

import android.os.Bundle
import core.ui.activity.BaseAppActivity

/**
 * A page that sets itself up ([setup]) once it is created.
 */
abstract class FragmentHost : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    abstract fun setup()
}
