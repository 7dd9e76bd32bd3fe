/*
 * Routed activity at /pipe/page/web that shows a web page through two fragment containers.
 * onCreate reads launch options from the shared RouteRegistry, stores them again under a second
 * key, then builds two fragments through ARouter and adds each to its container; without options
 * it finishes at once. The lazily created view model holds the file-chooser request code and
 * pending callback, which onActivityResult completes with the picked Uri, or with null on cancel,
 * and then clears.
 */
package pipe.webpage

import android.app.Activity
import android.content.Intent
import android.host.main.R
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment
import app.framework.ui.core.page.host.FragmentHost
import app.platform.sdk.base.data.registry.RouteRegistry as ComponentStore
import app.util.text.codec.bytes.ByteStringDecoder
import app.router.navigate.ViewModelFactory as WebPageController
import app.router.navigate.RouteLauncher.LaunchOptions
import o000OO0O.oOOoOOOo.oOo00OoO_2

@Route(path = "/pipe/page/web")
class WebPageActivity : FragmentHost() {

    val firstContainerId = R.id.first_container

    val secondContainerId = R.id.second_container

    init {
        ByteStringDecoder.decode(byteArrayOf(), 45)
    }

    /**
     * Created on first access with NewInstanceFactory, so the view model class needs a no-argument
     * constructor; ViewModelProvider keeps the same instance for this activity across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(
            WebPageController::class.java
        )
    }

    /**
     * Adds the fragment with no tag and a fade transition; commit() schedules the transaction
     * rather than running it at once, and throws if called after the activity state has been
     * saved.
     */
    fun addFragment(fragment: Fragment, container: Int) {
        val _container = container
        val _fragment = fragment
        val fragmentMgr = supportFragmentManager
        val it = fragmentMgr.beginTransaction()
        it.add(_container, _fragment, null/*tag*/)
        it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        it.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.apply {
            if (resultCode == Activity.RESULT_OK) {
                // Only a result for the file-chooser request code is delivered here, so other OK
                // results leave the pending callback untouched.
                if (requestCode == fileChooserRequestCode) {
                    fileCallback?.apply {
                        var result: Uri? = null
                        data?.apply {
                            if (resultCode == Activity.RESULT_OK) {
                                result = data.data
                            }
                        }
                        // An OK result with no Intent or no data Uri still completes the callback,
                        // passing null instead of a one-element array.
                        onReceiveValue(result?.let { arrayOf(it) })
                    }
                    // Cleared after delivery so this method never answers the same callback twice.
                    fileCallback = null
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // handle cancel
                fileCallback?.apply {
                    // A cancel is answered with null whatever the request code, since the request
                    // code is not checked on this path.
                    onReceiveValue(null)
                }
                fileCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // make sure the shared store is created
        ComponentStore.instance
        val _id =
            ByteStringDecoder.decode(byteArrayOf(), 98)
        // The safe cast treats anything stored under this key that is not LaunchOptions as
        // missing, which leads to finish().
        val _launchOptions = ComponentStore
            .instance?.get(_id) as? LaunchOptions
        if (_launchOptions != null) {
            val _lOptions = _launchOptions
            ComponentStore
                .instance
                ?.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 240), _lOptions)
            // Both fragments come from ARouter route lookups; the hard cast throws if navigation()
            // returns null or something that is not a Fragment.
            val firstFragment = ARouter.getInstance()
                .build(ByteStringDecoder.decode(byteArrayOf(), 251)).navigation() as Fragment
            val secondFragment = ARouter.getInstance()
                .build(oOo00OoO_2.oOOooOo0(byteArrayOf(), 241)).navigation() as Fragment
            // a restored page gets its fragments back from the saved state
            if (savedInstanceState == null) {
                addFragment(firstFragment, firstContainerId)
                addFragment(secondFragment, secondContainerId)
            }
        } else {
            // Without launch options the activity closes without adding any fragment.
            finish()
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // This layout must contain the first_container and second_container ids that onCreate adds
        // fragments into.
        setContentView(R.layout.activity_web_page)
    }
}
