/*
 * Reads a position, a count and a list of parcelable pictures from the launching intent's extras,
 * then increments a counter in the MMKV key-value store. It makes the window draw under a
 * transparent status bar and hosts a fragment obtained from an ARouter route, passing on the same
 * three values. initView reads the fields that readIntentArgs fills, so the values are forwarded
 * only if readIntentArgs has run first.
 */
package app.background

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.EventDispatcher
import core.base.ui.screen.common.host.BaseActivity
import app.camera.image.KeyValueStore
import app.common.text.LookupStrings
import core.util.view.helper.ViewHelper
import support.strings.StringDecoder

@Route(path = "/change/background/model/main")
class BackgroundModelActivity: BaseActivity() {
    var position: Int = 0
    var count: Int = 0
    var pictures: List<Any> = ArrayList()

    override fun readIntentArgs(savedInstanceState : Bundle?) {
        val intent = intent
        val bundle = intent.extras

        // The bundle!! throws if the activity was started without extras, and getInt returns 0 for
        // a missing key.
        position = bundle!!.getInt(LookupStrings.decode(byteArrayOf(), 1))
        count = bundle.getInt(StringDecoder.decode(byteArrayOf(), 49))
        // The !! throws when the list extra is absent, so pictures always holds an ArrayList after
        // this line.
        pictures = bundle.getParcelableArrayList<Parcelable>(LookupStrings.decode(byteArrayOf(), 103))!!

        // Increments the stored counter and marks the flag in the key-value store
        val total = KeyValueStore.getInstance().mmkv.decodeInt(LookupStrings.decode(byteArrayOf(), 43), 0) + 1
        // total is the stored value plus one, so with nothing stored decodeInt yields 0 and 1 is
        // written.
        KeyValueStore.getInstance().mmkv.encode(LookupStrings.decode(byteArrayOf(), 33), total)
        KeyValueStore.getInstance().mmkv.encode(LookupStrings.decode(byteArrayOf(), 199), true)
    }

    override fun initView() {
        val window = window
        window.statusBarColor = 0
        val decorView = window.decorView
        ViewHelper.invokeWithInt(byteArrayOf(), 173, decorView, 1280)
        // layoutInDisplayCutoutMode exists only from API 28, and the attributes must be assigned
        // back to the window for the change to apply.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = 1
            window.attributes = attributes
        }
        val window1 = getWindow()
        val decorView1 = window1.decorView
        ViewHelper.invokeWithInt(byteArrayOf(), 88, decorView1, 9216)

        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 109))
        // The safe cast gives null when the route does not resolve to a Fragment, and then nothing
        // is added.
        val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 134))
                .withInt(StringDecoder.decode(byteArrayOf(), 211), position)
                .withInt(LookupStrings.decode(byteArrayOf(), 242), count)
                .withParcelableArrayList(StringDecoder.decode(byteArrayOf(), 39), pictures as ArrayList<Parcelable>)
                .navigation() as? Fragment

        // The fragment is layered over the activity's content view with a fade, tagged with its
        // class's simple name.
        fragment?.let { item ->
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                add(
                        android.R.id.content,
                        item,
                        item.javaClass.simpleName
                )
            }.commit()
        }
    }
}
