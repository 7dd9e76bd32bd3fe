package app.ui.text.spans

import android.app.Activity
import android.client.app.R
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.kit.config.display.AppConfig
import app.common.base.kit.dialog.BaseDialogFragment
import app.common.base.kit.storage.prefs.Preferences
import app.bootstrap.EventDispatcher
import app.bridge.impl.DelegatingBridge
import app.store.MmkvStore
import app.ui.main.databinding.CountdownObserver
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.text.format.LogUtil
import kotlin.math.roundToInt
import o000OO0O.o00oo.o0oO0oOo
import o000OO0O.o00oo.oO0o0000
import o000OO0O.o00oo.ooOOOO
import o000OO0O.o00oo.oooOOO00
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * 欢迎页确认弹窗，不可取消，点击结果通过 setResult 回传
 */

class WelcomeConfirmDialog : BaseDialogFragment() {
    // 从宿主 Activity 的 ViewModelStore 中取出或创建共享的 SpanLinkifier
    private val viewModel by lazy {
        val owner: ooOOOO = requireActivity()
        val factory: Any = o0oO0oOo.OOOO()
        val viewModelStore: oooOOO00 = owner.viewModelStore
        val canonicalName = SpanLinkifier::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = LogUtil.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var model: oO0o0000? = viewModelStore.oo0oOo0[key]
        if (model is SpanLinkifier) {
            if (factory is o0oO0oOo.o0Oo0oo) {
                factory.ooO00oo(model)
            }
        } else {
            model = if (factory is o0oO0oOo.ooO0Oooo) {
                factory.ooO0Oooo(key, SpanLinkifier::class.java)
            } else {
                (factory as o0oO0oOo.OOOO).oo0oOo0(SpanLinkifier::class.java)
            }
            viewModelStore.oo0oOo0.put(key, model)?.o0Oo0oo()
        }
        model as SpanLinkifier
    }

    lateinit var binding: CountdownObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ViewDataBinding.inflateInternal(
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
                val currentTime = System.currentTimeMillis()
                MmkvStore.getInstance().updateActivationTime(currentTime)
                Preferences.savePreference(
                    ByteStringDecoder.decode(byteArrayOf(), 176),
                    currentTime
                )
                DelegatingBridge.goWelcome2()
                dismissAllowingStateLoss()
            }
            btnCancel.setOnClickListener {
                EventDispatcher.track(
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 74),
                    mapOf(oOo00OoO_2.oOOooOo0(byteArrayOf(), 62) to ByteStringDecoder.decode(byteArrayOf(), 252))
                )
                setResult(-2)
                dismissAllowingStateLoss()
            }
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        return (AppConfig.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onInit() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvContent.text = viewModel.linkify(binding.tvContent.text)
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
