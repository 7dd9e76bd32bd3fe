/*
 * Shows the battery-charging screen page inside a fragment. The view binding is inflated first.
 * onViewCreated sets the hint text. onActivityCreated then wires everything else: a popup on the
 * slide image, the activity-scoped view model and its data load, a tracker event, a hint-text
 * animation tied to the view lifecycle, a child content fragment, a ChargeState observer and an Rx
 * battery-event subscription. That subscription is held in batteryEvents from onActivityCreated
 * until onDestroyView disposes it, so each view instance owns exactly one.
 */
package app.ui.dialog

import android.battery.charge.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.launch

import o000OO0O.oOOoOOOo.oOo00OoO_2

import app.core.common.module.fragment.FragmentFacade as ContentFragmentProvider
import app.base.ui.core.fragment.binding.BaseBindingFragment
import app.base.util.battery.state.BatteryEventsFunction
import app.base.util.battery.state.BatteryReadFunction
import app.base.util.battery.state.BatteryStateConsumer
import app.base.util.battery.state.BatteryStateMapper
import app.base.util.battery.state.ChargeState
import app.base.util.observeLifecycle
import app.support.text.codec.impl.StringCodec
import app.anim.text.TextAnimator as TextAnimHelper
import androidx.lifecycle.DefaultLifecycleObserver
import app.main.scenes.databinding.FragmentBatteryChargeScreenBinding
import app.main.scenes.impl.ui.lock.stat.LockStat
import app.ui.dialog.view.WeatherViewModel as SlideUnlockPopup
import app.main.vm.lock.charge.BatteryChargeViewModel

/**
 * 电池充电屏保页面
 */
class BatteryChargeScreenFragment : BaseBindingFragment() {
    /**
     * Scoped to the activity, so fragments of the same activity share one BatteryChargeViewModel;
     * it is first created when onActivityCreated binds it.
     */
    private val viewModel by lazy {
            ViewModelProvider(requireActivity())
            .get(BatteryChargeViewModel::class.java)
    }
    // the battery events the page listens to while its view stands
    private var batteryEvents: Disposable? = null

    companion object {
        init {
            val bytes = byteArrayOf()
            // Walks from the last index down so each byte is combined with a predecessor that has
            // not been changed yet; with an empty array the range -1 downTo 1 has no steps.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (222 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FragmentBatteryChargeScreenBinding.inflate(inflater, container, false)
    }
    override fun onSetupViews() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 为图片准备点击时使用的弹窗
        val slideView = (binding as FragmentBatteryChargeScreenBinding).ivSlide
        // Posting defers the popup setup until the view's message queue runs it. By then the
        // fragment may be detached, hence the context check before requireContext.
        slideView.post {
            val view: ImageView? = slideView
            if (view != null) {
                if (context != null) {
                    val popup = SlideUnlockPopup()
                    popup.cancelable = false
                    popup.context = requireContext()
                    popup.anchorView = null
                    popup.layoutId = R.layout.popup_slide_unlock
                    popup.focusable = true
                    popup.onUnlockListener = UnlockCallback(this)
                    popup.onShowListener = PopupShowCallback(view)
                    popup.create()
                    // The popup is created once here, and the click listener is handed that same
                    // instance plus the image.
                    view.setOnClickListener(PopupClickListener(popup, view))
                }
            }
        }

        (binding as FragmentBatteryChargeScreenBinding).setVm(viewModel)

        // Runs in the fragment's lifecycleScope, so loadData is cancelled when the fragment is
        // destroyed, not merely its view.
        lifecycleScope.launch {
            viewModel.loadData()
        }

        val tracker = LockStat.tracker()
        val bytes = byteArrayOf()
        // The guard picks IntRange.EMPTY for an empty array so indexing never runs; otherwise the
        // same backward walk covers indices 26 to 1.
        for (i in (if (bytes.isEmpty()) IntRange.EMPTY else 26 downTo 1)) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 158).toByte()
        tracker.onEvent(String(bytes, Charsets.UTF_8))

        //文字动画，随视图生命周期启动和取消
        val textAnimHelper = TextAnimHelper()
        // The duration is in milliseconds, so one run of the hint animation lasts 2.8 seconds.
        textAnimHelper.duration = 2800L
        val viewLifecycle = viewLifecycleOwner.lifecycle
        // Bound to the view lifecycle, so the animation restarts on every resume and its animator
        // is cancelled when the view is destroyed; animator is null if start never ran.
        observeLifecycle(viewLifecycle, object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}

            override fun onStart(owner: LifecycleOwner) {}

            override fun onResume(owner: LifecycleOwner) {
                textAnimHelper.start((binding as FragmentBatteryChargeScreenBinding).tvHint)
            }

            override fun onPause(owner: LifecycleOwner) {

            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                val animator = textAnimHelper.animator
                if (animator != null) {
                    animator.cancel()
                }
            }
        })

        // createFragment can return null, in which case no child is added to the container.
        val fragment: Fragment? = ContentFragmentProvider.getInstance()
            .createFragment(0, StringCodec.decode(byteArrayOf(), 48))
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .add(com.qq.e.R.id.container, fragment, oOo00OoO_2.oOOooOo0(byteArrayOf(), 208))
                .commit()
        }

        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not stack duplicate observers.
        ChargeState.stateData.observe(viewLifecycleOwner, ChargeStateObserver(this))

        // Just(1) triggers one read; each read result is expanded into battery events, mapped to
        // state and consumed on the main thread, while upstream work subscribes on the io
        // scheduler.
        batteryEvents = Flowable.just(1)
            .flatMap(BatteryReadFunction)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap(BatteryEventsFunction)
            .map(BatteryStateMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BatteryStateConsumer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hintView = (binding as FragmentBatteryChargeScreenBinding).tvHint
        // Set here, before onActivityCreated, so the text exists when the animation first starts
        // on resume.
        hintView.text = oOo00OoO_2.oOOooOo0(byteArrayOf(), 139)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscription made in onActivityCreated; batteryEvents is null if that
        // subscription never happened.
        batteryEvents?.dispose()
    }

    override fun onInitData() {}
}
