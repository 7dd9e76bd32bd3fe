/*
 * Shows a screen with two four-column grids, a toolbar, a reward button and an ad container, all
 * driven by a PhraseViewModel shared across the activity. setupViews attaches observers for the
 * view model's LiveData and registers the click handlers. Tapping a word through ItemClickListener
 * fills the next free cell of the current phrase and launches PhraseRewardAction. Tapping the
 * reward button once remainingCount is zero or less launches PhraseRecordAction and shows a gold
 * award dialog. The viewModel flags isMarked and isRunning, plus grandAwardButton, are shared
 * between these paths and are reset by them.
 */
package com.mc.cpyr.module_phrase.ui

import android.phrase.app.R
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.account.data.AppConfigManager as ConfigRepository
import app.config.model.AppConfig as ConfigData
import app.ad.show.AdShower as AdHelp
import app.bootstrap.AppBootstrap as AuthState
import app.phrase.viewmodel.PhraseRecordAction
import decimal.settings.MeterPresenter as AccountRepository
import app.phrase.module.common.helper.GuideOverlay
import app.splash.anim.SourceManager as ModelTracker
import app.phrase.module.feature.base.BaseFragment
import app.phrase.model.Token as WordItem
import app.phrase.databinding.PhraseFragmentBinding as FragmentPhraseBinding
import app.phrase.module.feature.phrase.AccountObserver
import app.phrase.viewmodel.PhraseObserver as AssetObserver
import app.phrase.viewmodel.PhraseItemObserver as DrawBeanObserver
import app.phrase.viewmodel.PhraseObserver2 as GameConfigObserver
import app.phrase.viewmodel.PhraseStateObserver as GameStateObserver
import app.phrase.viewmodel.PhraseAdObserver as MaxCashObserver
import app.phrase.module.feature.phrase.PhraseToolbarListener
import app.phrase.viewmodel.PhraseViewModel
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.phrase.ui.observer.adapter.SelectionAdapter as PhraseAdapter
import app.phrase.ui.observer.adapter.PhraseListAdapter as WordAdapter
import app.bootstrap.EventDispatcher as MagicReportUtils
import app.phrase.viewmodel.PhraseRewardAction

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.module_mirorio.view.fragment.setToolbarListener
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import o000OO0O.oOOoOOOo.oOo00OoO_2

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/phrase/new")
class PhraseFragment : BaseFragment<FragmentPhraseBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Runs once, when the class is first initialized, and discards the returned value.
         */
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 240)
        }
    }

    /**
     * Scoped to the activity, so other fragments in it get the same instance; being lazy, it must
     * first be read after the fragment is attached, or requireActivity throws.
     */
    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            NewInstanceFactory()
        )[PhraseViewModel::class.java]
    }
    private val state: GuideOverlay by lazy {
        GuideOverlay()
    }

    /**
     * While this is null, findCurrentCellView returns null even if a phrase is selected.
     */
    var adapter: PhraseAdapter? = null
    /**
     * removeOverlayView detaches this view from its parent and clears the field.
     */
    var grandAwardButton: View? = null
    /**
     * Cancelled in onDestroyView so that it does not outlive the view.
     */
    var job: Job? = null

    var stateHolder: WordAdapter? = null

    // The reward button only pays out once this reaches zero.
    var remainingCount: Int? = Int.MAX_VALUE

    override fun getLayoutId() = R.layout.t5m

    override fun onPostInit() {}

    /**
     * The account observer is bound to the fragment's lifecycle, while the view model observers
     * use viewLifecycleOwner, so they are removed when the view is destroyed and are not
     * duplicated when it is recreated.
     */
    override fun setupViews() {
        Log.i(
            support.strings.StringDecoder.decode(byteArrayOf(), 113),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 228)
        )
        // The column count of 4 must match the multiplier used to index examples in
        // ItemClickListener.
        mBinding.wordList.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        mBinding.phraseList.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        val configEntry = ConfigRepository.getInstance().config.value
        if (configEntry != null) {
            val configData = configEntry.data as ConfigData
        }
        ModelTracker.trackModel()
        AccountRepository.instance.progressLiveData.observe(this, AccountObserver(this))
        mBinding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        mBinding.rewardButton.setOnClickListener(this)
        viewModel.phraseLiveData.observe(viewLifecycleOwner, GameConfigObserver(this))
        viewModel.adStateLiveData.observe(viewLifecycleOwner, AssetObserver(this))
        viewModel.selectedPhraseLiveData.observe(viewLifecycleOwner, DrawBeanObserver(this))
        viewModel.finishCountLiveData.observe(viewLifecycleOwner, MaxCashObserver(this))
        viewModel.playModeLiveData.observe(viewLifecycleOwner, GameStateObserver(this))

        MagicReportUtils.report(support.strings.StringDecoder.decode(byteArrayOf(), 226))
        // Only status ordinals 3 and 4 produce a report; every other status is ignored.
        AdHelp.showAd(oOo00OoO_2.oOOooOo0(byteArrayOf(), 123), mBinding.adContainer, this) { status: AdStatus ->
            when (status.ordinal) {
                3 -> MagicReportUtils.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 20))
                4 -> MagicReportUtils.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 140))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so this value is restored when the user returns to this screen.
        ModelTracker.model = Model.PHRASE
    }

    /**
     * Clears grandAwardButton, which would otherwise keep a reference to a view from the destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        removeOverlayView()
    }

    /**
     * Can be called repeatedly; once the field is null, later calls only assign null again. The
     * view is removed only when its parent is a ViewGroup, but the field is cleared in every case.
     */
    fun removeOverlayView() {
        val overlay = state
        val view = grandAwardButton
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        grandAwardButton = null
    }

    /**
     * Returns null when nothing is selected, when adapter is unset, when the selected position is
     * not laid out in wordList, or when the holder there is not a SelectionViewHolder.
     */
    fun findCurrentCellView(): View? {
        val item = viewModel.findSelectedPhrase()
        if (item != null && adapter != null) {
            val holder = mBinding.wordList.findViewHolderForLayoutPosition(item.position)
            if (holder is PhraseAdapter.SelectionViewHolder) {
                return holder.itemView
            }
        }
        return null
    }

    /**
     * Checks agreement first, then clears the overlay before the null-item check, so even a null
     * item removes it. isMarked blocks further taps: it is reset here only when the config is
     * missing, and it stays true after the action is launched.
     */
    inner class ItemClickListener : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: WordItem?) {
            if (!AuthState.isAgreed()) {
                Toast.makeText(requireContext(), getString(R.string.b72), Toast.LENGTH_SHORT).show()
                return
            }
            removeOverlayView()
            if (item == null) {
                return
            }
            MagicReportUtils.report(support.strings.StringDecoder.decode(byteArrayOf(), 159))
            val viewModel = viewModel
            val activity = requireActivity()
            if (!viewModel.isMarked) {
                viewModel.isMarked = true
                viewModel.isRunning = true
                val config = viewModel.phraseLiveData.value
                if (config == null) {
                    viewModel.showToast(support.strings.StringDecoder.decode(byteArrayOf(), 109))
                    viewModel.isMarked = false
                } else {
                    // Next free cell of the four-column grid
                    val cell = config.examples[config.totalCount * 4 + config.currentIndex]
                    cell.hint = item.label
                    viewModel.selectedPhraseLiveData.value = cell
                    viewModel.launch {
                        PhraseRewardAction(viewModel, cell, item, activity).invoke()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when adStateLiveData has no value.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.rewardButton) {
            val remaining = remainingCount!!
            if (remaining <= 0) {
                val viewModel = viewModel
                val activity = requireActivity()
                val rewardState = viewModel.adStateLiveData.value
                if (rewardState != null) {
                    // The error count is reset before launch, so the action starts from zero;
                    // isRunning is cleared right after launch, without waiting for the action to
                    // finish.
                    rewardState.progress.errors = 0
                    viewModel.launch {
                        PhraseRecordAction(viewModel, rewardState).invoke()
                    }
                    viewModel.isRunning = false
                    val awardHelper = viewModel.rewardDialog
                    val amount = AccountRepository.instance.computeStep()
                    awardHelper.awardType = GameAwardType.GOLD
                    awardHelper.showAwardDialog(amount, activity)
                }
            }
        }
    }
}
