/*
 * Debug console dialog: binds the flag view model to the check list layout, syncs its data, then
 * writes each later state change to DebugFlagManager. It lists the package name and the version as
 * rows whose text is read on demand.
 */
package app.account.prompt

import android.content.pm.PackageManager
import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bootstrap.DebugFlagManager
import app.ui.bind.layout.CheckListBinding
import kotlinx.coroutines.launch

/** The debug console that PasswordPrompt opens: the debug flag (kept by DebugFlagManager) and the app's facts. */
class ProgressDialogFragment : AbsConsoleFragment() {

    private lateinit var binding: CheckListBinding

    val flags: FlagViewModel by lazy { ViewModelProvider(this).get(FlagViewModel::class.java) }

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<CheckListBinding>(inflater, R.layout.check_list, container, false).also {
            // Kept so that recyclerView and onDialogReady can reach the views; both must run after
            // createBindingView, or reading the lateinit field throws.
            binding = it
        }

    override val recyclerView get() = binding.list

    override fun onDialogReady() {
        binding.setItem(flags)
        lifecycleScope.launch {
            // Observing starts only after the sync returns, so the observer first receives the
            // synced state, if one is set, and then each change made through the check box.
            SyncDataCoroutine(flags).syncData()
            // the check box writes the state; the flag file follows it
            flags.state.observe(viewLifecycleOwner) { DebugFlagManager.setDebugFlag(it) }
        }
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val context = requireContext().applicationContext
        val items = ArrayList<ConsoleItem>(2)
        addItem(items, Fact("package") { context.packageName })
        addItem(items, Fact("version") {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            "${info.versionName} (${info.versionCode})"
        })
        return items
    }

    /**
     * A console row whose summary is whatever read returns, evaluated when the summary loads; a
     * missing package gives an empty summary.
     */
    class Fact(title: CharSequence, private val read: () -> CharSequence) : SimpleCi(title) {
        override suspend fun loadSummary(): CharSequence =
            try { read() } catch (e: PackageManager.NameNotFoundException) { "" }
    }
}
