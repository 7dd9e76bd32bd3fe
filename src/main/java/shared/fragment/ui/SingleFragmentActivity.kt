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
    val fragmentContainerId: Int = View.generateViewId()

    /** The first fragment shown, from [createHomeFragment]. */
    val homeFragment: Fragment? by lazy { createHomeFragment() }

    open fun createHomeFragment(): Fragment? = null

    /** Sets up the window before the content is set; false closes the page. */
    open fun prepareWindow(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!prepareWindow()) {
            finish()
            return
        }
        setContentView(FrameLayout(this).apply { id = fragmentContainerId })
        val home = homeFragment ?: return
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerId, home, home::class.java.name)
            .commit()
    }

    open fun handleBack() = finish()

    override fun navigateBack() = handleBack()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBack()
}
