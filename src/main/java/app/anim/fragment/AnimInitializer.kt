/*
 * Once a Lottie composition has loaded, sets up the animation screen on the main thread. It hides
 * the loading view and starts a countdown if one is due. It places the finger hint now, or after
 * the anchor's layout, and configures the close button and the title. It writes lottieFuture and
 * fingerView back into the fragment.
 */
package app.anim.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import app.base.log.LogFactory as Tags
import app.util.text.codec.bytes.ByteStringDecoder
import common.util.core.ext.view.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimInitializer(private val fragment: HashAnimationFragment) : LottieOnCompositionLoadedListener {
        override fun onCompositionLoaded(emitter: LottieComposition) {
            Tags.createLogger().log(ByteStringDecoder.decode(byteArrayOf(), 46))
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                //加载动画
                fragment.binding.loading.visibility = View.INVISIBLE
                // Only a positive countdown starts a job; zero or below leaves lottieFuture null.
                fragment.lottieFuture = if (fragment.viewModel.getData().countdown > 0) {
                    fragment.lifecycleScope.launch {
                        fragment.startCountdown()
                    }
                } else null
                //初始化动画框体
                if (!fragment.binding.anchorView.isLaidOut || fragment.binding.anchorView.isLayoutRequested) {
                    fragment.binding.anchorView.addOnLayoutChangeListener(LayoutChangeListener(fragment))
                } else {
                    // The hint is drawn only while the fragment is visible.
                    if (fragment.isVisible) {
                        val finger by fragment.finger
                        // The -10 and 150 dp offsets are converted to pixels for the activity's
                        // density.
                        fragment.fingerView = finger.showFinger(
                            fragment.binding.clMask, fragment.binding.anim,
                            fragment.requireActivity().dpToPx(-10),
                            fragment.requireActivity().dpToPx(150), 130f
                        )
                    }
                }
                //关闭按钮
                fragment.binding.ivCancel.visibility =
                    if (fragment.viewModel.getData().showClose) View.VISIBLE else View.INVISIBLE
                fragment.binding.ivCancel.setOnClickListener(FragmentClickListener(fragment))
                //标题
                val context: Context = fragment.requireActivity()
                val packageName = context.packageName
                // Failing to look up the app's own package falls back to an empty title instead of
                // throwing.
                fragment.binding.tvTitle.text = try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    try {
                        packageInfo.applicationInfo.loadLabel(context.packageManager)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                // Tapping the animation is handled by ReloadClickListener.
                fragment.binding.anim.setOnClickListener(ReloadClickListener(fragment))
            }
        }
    }
