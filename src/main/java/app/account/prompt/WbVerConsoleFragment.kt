package app.account.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.bind.RefreshListener as ConfigLoader
import app.ui.bind.layout.TablesBinding
import kotlinx.coroutines.withContext
import support.strings.StringDecoder
import app.account.prompt.AbsConsoleFragment as AbstractConsoleFragment
import app.account.prompt.AbsConsoleFragment.SimpleCi as StatefulConsoleItem
import kotlinx.coroutines.Dispatchers

/**
 * Console screen whose list holds one item per name in an asset directory, led by two items read
 * from a config source when that source has any entries.
 */
class WbVerConsoleFragment : AbstractConsoleFragment() {

    companion object {}

    /**
     * Set in createBindingView and read by recyclerView and onActivityCreated, so both need the
     * view to exist first.
     */
    private lateinit var binding: TablesBinding

    override fun createBindingView(inflater: LayoutInflater, group: ViewGroup?) =
        TablesBinding.inflate(inflater, group, false).also {
            binding = it
        }

    override val recyclerView get() = binding.list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.text = ByteStringDecoder.decode(byteArrayOf(), 72)
    }

    /**
     * Builds the list in two IO-dispatcher steps: it lists an asset directory, then reads the
     * config entries, and only then adds items.
     */
    override suspend fun loadItems(): java.util.ArrayList<ConsoleItem> {

        val activity = requireActivity()

        val assetNames = withContext(Dispatchers.IO) {
            val assets = activity.assets
            // Undo the chained XOR encoding of the path
            val bytes = byteArrayOf()
            // Runs from the last byte down to index 1 so each byte is combined with its
            // predecessor before that predecessor changes; byte 0 is handled on its own below.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (210 xor bytes[0].toInt()).toByte()
            // The listing may be null, which the later ?: 0 and ?. calls allow for.
            assets.list(String(bytes, Charsets.UTF_8))
        }

        // Capacity is the asset count plus room for the two config items, or 2 when the listing is
        // null.
        val consoleItems = ArrayList<ConsoleItem>((assetNames?.size ?: 0) + 2)

        val toastConfigLoader = ConfigLoader.AssetConfigLoader(
            StringDecoder.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 218)
        )

        val toastEntries = withContext(Dispatchers.IO) {
            toastConfigLoader.getEntries()
        }

        // Both keyed items share one loader and are added only when it returns at least one entry,
        // so they sit above the asset items.
        if (!toastEntries.isNullOrEmpty()) {
            addItem(
                consoleItems, KeyedSequence(
                    ByteStringDecoder.decode(byteArrayOf(), 88),
                    toastConfigLoader, StringDecoder.decode(byteArrayOf(), 176)
                )
            )
            addItem(
                consoleItems, KeyedSequence(
                    ByteStringDecoder.decode(byteArrayOf(), 166),
                    toastConfigLoader, StringDecoder.decode(byteArrayOf(), 189)
                )
            )
        }

        assetNames?.forEach {
            addItem(consoleItems, DashSplitter(it))
        }

        return consoleItems
    }

    override fun onDialogReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each loadSummary call splits summary at its first '-': for "a-b-c" summary becomes "a" and
     * "b-c" is returned; with no dash the title is returned and summary is left as it is.
     */
    class DashSplitter(seq: CharSequence) : StatefulConsoleItem(seq) {
        override suspend fun loadSummary(): CharSequence {
            val index = summary.indexOf('-')
            if (index != -1) {
                val tmpSummary = summary.subSequence(0, index)
                val nextSummary = summary.subSequence(index + 1, summary.length)
                summary = tmpSummary
                return nextSummary
            }
            return title
        }
    }

    class KeyedSequence(
        seq: CharSequence, private val appConfigLoader: ConfigLoader,
        private val key: String
    ) : StatefulConsoleItem(seq) {
        /**
         * Reads the value for this item's key from the loader on each call.
         */
        override suspend fun loadSummary(): CharSequence {
            return appConfigLoader.getValue(key)
        }
    }
}
