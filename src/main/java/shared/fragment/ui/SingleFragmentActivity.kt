package shared.fragment.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.base.lib.common.arch.nav.FragmentHost

/**
 * An activity showing one fragment at a time in a single container: it starts with [homeFragment]
 * and the back key goes through [handleBack].
 */
abstract class SingleFragmentActivity : AppCompatActivity(), FragmentHost {

    /** Id of the container the fragments are shown in. */
    val fragmentContainerId: Int get() = containerId

    private var containerId: Int = View.generateViewId()

    /** The first fragment shown, from [createHomeFragment], or the one restored in its place. */
    val homeFragment: Fragment? by lazy {
        createHomeFragment()?.let { supportFragmentManager.findFragmentByTag(it::class.java.name) ?: it }
    }

    open fun createHomeFragment(): Fragment? = null

    /** Sets up the window before the content is set; false closes the page. */
    open fun prepareWindow(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getInt(KEY_CONTAINER_ID, 0)?.takeIf { it != 0 }?.let { containerId = it }
        super.onCreate(savedInstanceState)
        if (!prepareWindow()) {
            finish()
            return
        }
        setContentView(FrameLayout(this).apply { id = fragmentContainerId })
        val home = homeFragment ?: return
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerId, home, home::class.java.name)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "single_fragment_container_id"
    }

    open fun handleBack() = finish()

    override fun navigateBack() = handleBack()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBack()
}
