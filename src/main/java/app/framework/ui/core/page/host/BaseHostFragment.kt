package app.framework.ui.core.page.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the hosted pages: the content view comes from [createContentView]
 * (by default the layout [getContentLayoutId]); once it exists, [onContentSetup]
 * and then [onViewInit] run.
 */
abstract class BaseHostFragment : Fragment() {

    /** Run when the page is shown or hidden: sets the content up again once it is shown. */
    val hiddenChangedTask = Runnable {
        if (!isHidden && view != null) {
            onContentSetup()
        }
    }

    /** Layout of the page's content. */
    open fun getContentLayoutId(): Int = 0

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getContentLayoutId(), container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentSetup()
        onViewInit()
    }

    /** Called once the content view exists. */
    open fun onContentSetup() {}

    /** Initializes the page's views and data. */
    abstract fun onViewInit()

    /** Called after the content view was destroyed. */
    open fun onViewDestroyed() {}
}
