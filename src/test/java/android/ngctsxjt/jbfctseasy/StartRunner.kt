package android.ngctsxjt.jbfctseasy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.placeholder.PlaceholderActivity
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.Executor

/**
 * The start command (not part of the normal test run):
 *   mvn -B test -Dtest=StartRunner [-Dstart=<activity or fragment class, or @Route path>]
 * Starts the app from its manifest, opens the launcher (or the given activity, fragment or route), prints the
 * texts on screen and saves a screenshot of the window under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Lottie loads on the main looper, after the layout that asked for it, as a device's first frame comes first
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
        val target = System.getProperty("start").orEmpty()
        var page: Fragment? = null
        val intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            target.startsWith("/") -> {
                page = ARouter.getInstance().build(target).navigation(app) as? Fragment
                ShadowLooper.idleMainLooper()
                // a fragment route is shown in the placeholder activity
                if (page != null) Intent(app, PlaceholderActivity::class.java)
                else shadowOf(app).nextStartedActivity ?: error("route $target opened no activity")
            }
            else -> {
                val type = Class.forName(target)
                // a fragment class is shown in the placeholder activity too
                if (Fragment::class.java.isAssignableFrom(type)) {
                    page = type.getDeclaredConstructor().newInstance() as Fragment
                    Intent(app, PlaceholderActivity::class.java)
                } else Intent().setClassName(app, target)
            }
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        try {
            page?.let {
                val manager = (activity as FragmentActivity).supportFragmentManager
                if (it is DialogFragment) it.showNow(manager, target)
                else manager.beginTransaction().add(android.R.id.content, it).commitNow()
            }
            ShadowLooper.idleMainLooper()
        } finally {
            show(activity)
        }
    }

    // prints the texts and saves the screenshots, also of a screen that stops after it opened
    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}")
        val windows = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            ?.let { windows.addAll(it) }
        windows.forEach { printTexts(it) }
        val name = activity.javaClass.simpleName
        windows.forEachIndexed { i, root -> save(root, if (i == 0) name else "$name-dialog$i") }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(root: View, name: String) {
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.path}")
    }
}
