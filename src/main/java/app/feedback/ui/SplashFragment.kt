/*
 * Builds the loading screen. It inflates the splash binding, attaches the activity-scoped loading
 * view model, and sends ProgressHolder updates through ProgressObserver into the progress text and
 * animation. It also requests a feed ad into the ad container. After the logo is laid out, a
 * dialog is shown and the logo gets a ToggleClickListener that holds it. The title text animation
 * starts on each view resume and is cancelled on destroy, while loadContent applies a Lottie
 * composition to the progress animation.
 */
package app.feedback.ui

import android.game.easy.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.anim.text.TextAnimator
import app.feedback.main.viewmodel.LoadingViewModel as BatteryMonitor
import app.feedback.main.databinding.SplashBinding
import app.feedback.main.log.L
import app.ui.dialog.view.WeatherViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.HostWrapper
import app.sdk.progress.state.ProgressHolder
import app.ui.base.fragment.binding.core.BaseBindingFragment
import app.ui.base.fragment.binding.viewmodel.PageViewModel
import app.weather.model.LottieAnimObservable
import app.weather.model.LottieAnim as WeatherRequest
import app.ui.lifecycle.observeLifecycle
import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlin.lazy as o0oOoo0O
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载页：展示加载进度、Lottie 动画与广告
 */
class GameFragment : BaseBindingFragment() {

    companion object

    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with the host
     * activity and its other fragments. It is created on first access.
     */
    private val viewModel by o0oOoo0O {
        ViewModelProvider(requireActivity()).get(BatteryMonitor::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<SplashBinding>(inflater, R.layout.d1w, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        L.d(oOo00OoO_2.oOOooOo0(byteArrayOf(), 148))
        (binding as SplashBinding).logo.apply logo@{
            // post waits until the logo has been attached and laid out. The context check skips
            // the dialog if the fragment was detached in the meantime.
            post {
                if (this@GameFragment.context == null) return@post
                val dialog = WeatherViewModel().apply {
                    cancelable = false
                    context = this@GameFragment.requireContext()
                    this.title = null
                    layoutRes = R.layout.p8v
                    showCloseButton = true
                    binder = FeedbackDialogBinder(this@GameFragment)
                    dismissListener = ReenableOnDismissListener(this@logo)
                }
                dialog.show()
                setOnClickListener(ToggleClickListener(dialog, this@logo))
            }
        }
        (binding as SplashBinding).setViewModel(viewModel)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // state is delivered again when the view becomes active.
        ProgressHolder.progressData.observe(viewLifecycleOwner, ProgressObserver<ProgressHolder.State>(this))
        val titleAnimator = TextAnimator()
        titleAnimator.duration = 2800L
        viewLifecycleOwner.lifecycle.observeLifecycle(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            // Runs on every resume, so the 2.8-second title animation replays each time the
            // fragment comes back to the foreground.
            override fun onResume(owner: LifecycleOwner) {
                titleAnimator.start((binding as SplashBinding).title)
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // animator is nullable, so nothing happens when no animator was created.
                // Cancelling stops it from driving the title after the view is gone.
                titleAnimator.animator?.cancel()
            }

        })
        //请求广告，展现在ad_container中
        val adLoader = FeedAdLoader.getInstance()
        // 解出广告位 id
        val spaceBytes = byteArrayOf()
        // Walks from index 11 down to 1 and XORs each byte with the byte before it. The descending
        // order matters because that earlier byte is still unmodified when it is read. The range
        // is empty for an empty array.
        for (i in (if (spaceBytes.isEmpty()) IntRange.EMPTY else 11 downTo 1)) {
            spaceBytes[i] = (spaceBytes[i].toInt() xor spaceBytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with a fixed constant instead.
        if (spaceBytes.isNotEmpty()) spaceBytes[0] = (spaceBytes[0].toInt() xor 38).toByte()
        val spaceId = String(spaceBytes, Charsets.UTF_8)
        // The fragment goes in as appComponent and a FeedbackViewHolder renders into the wrapped
        // ad container. ViewModelFactory receives the callback.
        adLoader.requestAdWithParams(
            adUnit = spaceId,
            host = HostWrapper.wrap((binding as SplashBinding).adContainer),
            appComponent = this,
            renderer = FeedbackViewHolder(),
            callback = ViewModelFactory(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SplashBinding).title.text = oOo00OoO_2.oOOooOo0(byteArrayOf(), 124)
    }

    override fun loadContent() {
        // 解出动画 key
        val keyBytes = byteArrayOf()
        // Same predecessor-XOR pass as the ad unit, here over indices 19 down to 1. The resulting
        // string is the first argument of the WeatherRequest.
        for (i in (if (keyBytes.isEmpty()) IntRange.EMPTY else 19 downTo 1)) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        if (keyBytes.isNotEmpty()) keyBytes[0] = (keyBytes[0].toInt() xor 75).toByte()
        val key = String(keyBytes, Charsets.UTF_8)
        // The stream passes through a FlagTransformer built from pageViewModel.flag. Each
        // composition it emits is then set on progressAnim.
        LottieAnimObservable(WeatherRequest(key, ""))
            .compose(PageViewModel.FlagTransformer(PageViewModel.FlagCheck(pageViewModel.flag)))
            .subscribe {
                (binding as SplashBinding).progressAnim.setComposition(it)
            }
    }

    override fun onLoadFinished() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
