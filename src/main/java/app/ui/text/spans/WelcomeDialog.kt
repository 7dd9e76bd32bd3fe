/*
 * Shows a consent dialog that cannot be cancelled. It fills the activity-scoped model with
 * agreement and policy texts and lists LinkInfo rows in a vertical RecyclerView. Agree stores one
 * timestamp in both MmkvStore and Prefs, calls DelegatingBridge.release() and closes with result
 * -1. Disagree dispatches an event and closes with -2. createBindingView must run before
 * onActivityCreated, because it sets the binding field that onActivityCreated reads.
 */
package app.ui.text.spans

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseItemHolder
import app.base.adapter.BaseListAdapter
import app.base.di.AppComponentHolder
import app.base.core.AppConfig
import app.base.dialog.BaseDialogFragment
import com.core.base.tools.storage.prefs.PreferenceStore as Prefs
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import app.bridge.impl.DelegatingBridge
import app.databinding.GoldCountdownObserver
import app.databinding.ItemLayoutBinding
import app.store.MmkvStore
import support.strings.StringDecoder
import app.strings.cipher.StringCipher
import kotlin.math.roundToInt
import app.ui.text.spans.ProgressDialogFragment as WelcomeViewModel

class WelcomeDialog : BaseDialogFragment() {
    /**
     * Lazy, so requireActivity() runs only on first use, after attachment. It is scoped to the
     * activity, so other fragments of that activity get the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WelcomeViewModel::class.java)
    }
    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<GoldCountdownObserver>(inflater, R.layout.open__layout_welcome1, container, false, null).also {
            // The field is assigned here because onActivityCreated dereferences it later.
            binding = it
            it.agreeButton.setOnClickListener {
                setResult(-1)
                // The time is read once and written to both stores, so the two saved values are
                // identical.
                System.currentTimeMillis().apply {
                    MmkvStore.getInstance().saveValue(this)
                    Prefs.putLong(StringCipher.decode(byteArrayOf(), 176), this)
                }
                DelegatingBridge.release()
                dismissAllowingStateLoss()
            }
            it.disagreeButton.setOnClickListener {
                // The event goes out before the result is set and the dialog is dismissed.
                EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 39), mapOf(StringDecoder.decode(byteArrayOf(), 178) to StringDecoder.decode(byteArrayOf(), 78)))
                setResult(-2)
                dismissAllowingStateLoss()
            }
        }

    /**
     * The width is 80% of the screen, rounded: for example, 1080 px becomes 864.0, which gives
     * 864.
     */
    override fun getDialogWidth() = (AppConfig.getScreenWidth() * 0.8f).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs each time the activity-created callback fires, before the model is bound to
        // the layout.
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 237), mapOf(StringDecoder.decode(byteArrayOf(), 155) to StringCipher.decode(byteArrayOf(), 20)))
        binding.setViewModel(viewModel)

        viewModel.apply {
            // The agreement text is a decoded prefix followed by the lazily resolved app name.
            agreementEvents.setValue(StringCipher.decode(byteArrayOf(), 77) + AppBootstrap.appNameLazy.value)
            policyEvents.setValue(linkify(AppComponentHolder.baseAppComponent.getApplication().getText(R.string.vyi)))
        }
        // Without LinkMovementMethod, clickable spans in messageView would show but not react to
        // taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        // One entry per key; a key without its own texts gets an empty entry
        val keys = arrayOf<String>()
        val items = keys.indices.map { index ->
            val key = keys[index]
            val application = AppComponentHolder.baseAppComponent.getApplication()
            when (key) {
                StringDecoder.decode(byteArrayOf(), 5) -> with(application) { LinkInfo(R.mipmap.ka1, getString(R.string.kp2), getString(R.string.cxn), key) }
                StringCipher.decode(byteArrayOf(), 206) -> with(application) { LinkInfo(R.mipmap.hit, getString(R.string.tva), getString(R.string.cp_), key) }
                StringDecoder.decode(byteArrayOf(), 5) -> with(application) { LinkInfo(R.mipmap.d02, getString(R.string.ml8), getString(R.string.wsy), key) }
                else -> LinkInfo(0, "", "", key)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), items.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches can't close the dialog, so only the two buttons end it.
        isCancelable = false
    }

    override fun onDialogReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemAdapter(context: Context, list: List<LinkInfo>) : BaseListAdapter<ItemViewHolder, LinkInfo>(context, list) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getItem can yield null, and such a row is left unbound.
            getItem(position)?.let { holder.bindItem(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(DataBindingUtil.inflate<ItemLayoutBinding>(inflater, R.layout.mox, parent, false, null))
    }

    class ItemViewHolder(binding: ItemLayoutBinding) : BaseItemHolder(binding) {
        override fun bind(data: Any?, position: Int) {
            // The cast throws ClassCastException if data is not a LinkInfo.
            bindItem(data as LinkInfo)
        }
        fun bindItem(item: LinkInfo) {
            (binding as ItemLayoutBinding).setLink(item)
            (binding as ItemLayoutBinding).executePendingBindings()
        }
    }

    companion object {}

    /**
     * Reading this before createBindingView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : GoldCountdownObserver
}
