package app.pages.ui

import android.pages.app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker
import app.base.BaseBindingFragment
import app.databinding.PagesBinding
import app.media.model.BindCallback
import app.data.model.PopupCondition
import app.delay.PopupScenesViewModel
import app.delay.ShowTaskCoroutine
import app.ui.itemlist.TextIconAdapter
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.launch
import o000OO0O.o00O.oo0oOo0
import o000OO0O.o00oo.o0oO0oOo
import oOOOOo0.o0OO0oO.oo0oOo0.OO000O

class PagesFragment : BaseBindingFragment() {

    var pendingCallback: BindCallback<Fragment, Boolean>? = null

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 182)
    }

    val viewModel: PopupScenesViewModel by lazy {
        o0oO0oOo(requireActivity()).oo0oOo0(PopupScenesViewModel::class.java)
    }

    val adapter: OO000O by lazy(SharedStoreFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ViewDataBinding.o0O0o0o0(inflater, R.layout.pages, container, false, null) as PagesBinding
    }

    object SharedStoreFactory : () -> OO000O {
        override fun invoke(): OO000O {
            val m = OO000O()
            m.o00oooo(PopupCondition::class, TextIconAdapter())
            return m
        }
    }

    override fun initData() {}

    override fun setupViews() {
        EventTracker.track(viewModel.getState().name, mapOf(ByteStringDecoder.decode(byteArrayOf(), 86) to
            StringDecoder.decode(byteArrayOf(), 83)))
        val binding = requireBinding() as PagesBinding
        // Reverses the XOR chain over the embedded bytes
        val bs = byteArrayOf()
        for (i in 23 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (173.toByte().toInt() xor bs[0].toInt()).toByte()
        binding.statusText.text = String(bs, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 112)

        val callback = ResultCallbackConsumer(this)
        oo0oOo0.OoOOO00(viewModel).launch(block = ShowTaskCoroutine(viewModel, callback))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.adResult.o0Oo0oo(viewLifecycleOwner, StatusTextObserver(this))
        viewModel.messageQueue.o0Oo0oo(viewLifecycleOwner, PageListObserver(this))
        viewModel.counter.o0Oo0oo(viewLifecycleOwner, PageIndexObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
