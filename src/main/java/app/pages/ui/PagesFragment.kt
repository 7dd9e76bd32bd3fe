/*
 * Shows a status line and a list of PopupCondition rows, driven by the activity's
 * PopupScenesViewModel. setupViews starts showTaskCoroutine and wires three LiveData streams to
 * observers that swap the list, refresh one row or rewrite the status. The task's boolean outcome
 * reaches pendingCallback through ResultCallbackConsumer.
 */
package app.pages.ui

import android.pages.app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings2.EventTracker
import app.base.BaseBindingFragment
import app.databinding.PagesBinding
import app.media.model.BindCallback
import app.data.model.PopupCondition
import app.delay.PopupScenesViewModel
import app.delay.showTaskCoroutine
import app.ui.itemlist.TextIconAdapter
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.drakeet.multitype.MultiTypeAdapter

class PagesFragment : BaseBindingFragment() {

    /**
     * Set by newInstance and cleared after the first result, so the outcome is reported at most
     * once.
     */
    var pendingCallback: BindCallback<Fragment, Boolean>? = null

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 182)

        // the check page a scene shows before its pop-up; [onFinish] hears whether it may go on
        fun newInstance(onFinish: BindCallback<Fragment, Boolean>): PagesFragment =
            PagesFragment().also { it.pendingCallback = onFinish }
    }

    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    val adapter: MultiTypeAdapter by lazy(SharedStoreFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PagesBinding.inflate(inflater, container, false)
    }

    /**
     * Each call builds a fresh adapter, so every fragment's lazy adapter is its own despite the
     * shared factory object.
     */
    object SharedStoreFactory : () -> MultiTypeAdapter {
        override fun invoke(): MultiTypeAdapter {
            val m = MultiTypeAdapter()
            m.register(PopupCondition::class.java as Class<Any>, TextIconAdapter())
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
        // Runs downward so each byte is XORed with its neighbour's still-untouched value; a
        // non-empty array needs at least 24 bytes.
        for (i in (if (bs.isEmpty()) IntRange.EMPTY else 23 downTo 1)) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (173.toByte().toInt() xor bs[0].toInt()).toByte()
        binding.statusText.text = String(bs, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 112)

        val callback = ResultCallbackConsumer(this)
        // Runs in the view model's scope rather than the view's; the consumer forwards the task's
        // boolean result.
        viewModel.viewModelScope.launch { showTaskCoroutine(viewModel, callback) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Bound to the view lifecycle, so these observers stop when the view is destroyed and get
        // the latest values on recreation.
        viewModel.adResult.observe(viewLifecycleOwner, StatusTextObserver(this))
        viewModel.messageQueue.observe(viewLifecycleOwner, PageListObserver(this))
        viewModel.counter.observe(viewLifecycleOwner, PageIndexObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
