/*
 * Shows a confirmation dialog that can't be dismissed by back or outside taps and reports the
 * user's choice to the caller through setResult. Its content text is passed through a
 * SpanLinkifier ViewModel shared with the host activity, then made clickable. Confirm records an
 * event, returns RESULT_OK, stores one timestamp in both MmkvStore and Preferences, calls
 * DelegatingBridge.release and dismisses. Cancel records an event, returns -2 and dismisses. The
 * binding is set in createBindingView, which must run before onActivityCreated reads tvContent.
 */
package app.ui.text.spans

import android.app.Activity
import android.client.app.R
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.core.AppConfig
import app.base.dialog.BaseDialogFragment
import com.core.base.tools.storage.prefs.PreferenceStore as Preferences
import app.bootstrap.EventDispatcher
import app.bridge.impl.DelegatingBridge
import app.store.MmkvStore
import app.ui.main.databinding.CountdownObserver
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.strings.util.LogUtil
import kotlin.math.roundToInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore as oooOOO00
import app.ui.text.spans.ProgressDialogFragment as SpanLinkifier
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * 欢迎页确认弹窗，不可取消，点击结果通过 setResult 回传
 */

class WelcomeConfirmDialog : BaseDialogFragment() {
    // 从宿主 Activity 的 ViewModelStore 中取出或创建共享的 SpanLinkifier
    private val viewModel by lazy {
        val owner: ViewModelStoreOwner = requireActivity()
        val factory = ViewModelProvider.NewInstanceFactory()
        val viewModelStore: oooOOO00 = owner.viewModelStore
        // A null canonical name means a local or anonymous class, which can't be keyed, so it
        // fails early.
        val canonicalName = SpanLinkifier::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the prefix of ViewModelProvider's default key, so this lookup is meant to
        // return the same activity-scoped instance as a plain get on that class.
        val key = LogUtil.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        val model: ViewModel = ViewModelProvider(viewModelStore, factory).get(key, SpanLinkifier::class.java)
        model as SpanLinkifier
    }

    /**
     * Reading this before createBindingView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CountdownObserver

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.open__layout_welcome1_confirm,
            container,
            false,
            null
        )
        binding.apply {
            btnConfirm.setOnClickListener {
                EventDispatcher.track(
                    ByteStringDecoder.decode(byteArrayOf(), 230),
                    mapOf(ByteStringDecoder.decode(byteArrayOf(), 237) to oOo00OoO_2.oOOooOo0(byteArrayOf(), 176))
                )
                setResult(Activity.RESULT_OK)
                // One timestamp is read once and written to both stores, so they hold the same
                // value.
                val currentTime = System.currentTimeMillis()
                MmkvStore.getInstance().saveValue(currentTime)
                Preferences.putLong(
                    ByteStringDecoder.decode(byteArrayOf(), 176),
                    currentTime
                )
                DelegatingBridge.release()
                // Dismissing with state loss allowed still works after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
            btnCancel.setOnClickListener {
                EventDispatcher.track(
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 74),
                    mapOf(oOo00OoO_2.oOOooOo0(byteArrayOf(), 62) to ByteStringDecoder.decode(byteArrayOf(), 252))
                )
                // -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
                // an explicit cancel apart.
                setResult(-2)
                dismissAllowingStateLoss()
            }
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        // For a 1080 px screen, 1080 × 0.8 = 864 px.
        return (AppConfig.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onDialogReady() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The text is replaced with the linkify result of the inflated layout text.
        binding.tvContent.text = viewModel.linkify(binding.tvContent.text)
        // Without LinkMovementMethod, link spans in the text would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.track(
            ByteStringDecoder.decode(byteArrayOf(), 169),
            mapOf(ByteStringDecoder.decode(byteArrayOf(), 75) to oOo00OoO_2.oOOooOo0(byteArrayOf(), 98))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
