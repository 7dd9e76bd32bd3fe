package app.framework.ui.core.page.host

import android.os.Bundle
import core.ui.activity.BaseAppActivity

/**
 * An activity that hosts the app's pages: on creation it hands over the
 * intent's extras ([handleBundle]) and then sets up its content ([setupContentView]).
 */
abstract class FragmentHost : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBundle(intent?.extras)
        setupContentView()
    }

    /** Reads the extras the activity was started with. */
    open fun handleBundle(bundle: Bundle?) {}

    /** Sets the content view and its controls. */
    open fun setupContentView() {}
}
