package app.framework.ui.core.page.host

import android.os.Bundle
import core.ui.activity.BaseAppActivity

/**
 * An activity that hosts the app's pages: on creation it sets up its window ([initWindow]), hands over
 * the intent's extras ([handleBundle]), sets its layout ([initContentView], [initLayout],
 * [setupContentView]), its views ([initView]) and then its content ([initContent]).
 */
abstract class FragmentHost : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        handleBundle(intent?.extras)
        handleIntent()
        initContentView(savedInstanceState)
        initLayout(savedInstanceState)
        setupContentView()
        initView()
        initContent()
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun initContentView(savedInstanceState: Bundle?) {}

    open fun initLayout(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initContent() {}

    /** Acts on the intent the activity was started with. */
    open fun handleIntent() {}

    /** Reads the extras the activity was started with. */
    open fun handleBundle(bundle: Bundle?) {}

    /** Sets the content view and its controls. */
    open fun setupContentView() {}

    /** Closes the page. */
    open fun finishPage() = finish()
}
