package com.mc.cpyr.module_phrase.ui

import android.phrase.app.R
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config.remote.data.source.ConfigRepository
import app.config.remote.data.source.entity.ConfigData
import app.phrase.module.common.ad.AdHelp
import app.phrase.module.common.auth.AuthState
import app.phrase.module.common.coroutine.launch
import app.phrase.module.common.data.account.AccountRepository
import app.phrase.module.common.helper.GuideOverlay
import app.phrase.module.common.helper.ModelTracker
import app.phrase.module.feature.base.BaseFragment
import app.phrase.module.feature.bean.WordItem
import app.phrase.module.feature.databinding.FragmentPhraseBinding
import app.phrase.module.feature.phrase.AccountObserver
import app.phrase.module.feature.phrase.AssetObserver
import app.phrase.module.feature.phrase.DrawBeanObserver
import app.phrase.module.feature.phrase.GameConfigObserver
import app.phrase.module.feature.phrase.GameStateObserver
import app.phrase.module.feature.phrase.MaxCashObserver
import app.phrase.module.feature.phrase.PhraseToolbarListener
import app.phrase.viewmodel.PhraseViewModel
import app.phrase.module.feature.phrase.PhraseViewModelFactory
import app.phrase.module.feature.phrase.adapter.PhraseAdapter
import app.phrase.module.feature.phrase.adapter.WordAdapter
import app.report.core.event.MagicReportUtils
import app.report.core.event.PageStat

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import o000OO0O.oOOoOOOo.oOo00OoO_2

@Route(path = "/phrase/new")
class PhraseFragment : BaseFragment<FragmentPhraseBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 240)
        }
    }

    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            PhraseViewModelFactory()
        )[PhraseViewModel::class.java]
    }
    private val state: GuideOverlay by lazy {
        GuideOverlay()
    }

    var adapter: PhraseAdapter? = null
    var grandAwardButton: View? = null
    var job: Job? = null

    var statHolder: WordAdapter? = null

    // The reward button only pays out once this reaches zero.
    var remainingCount: Int? = Int.MAX_VALUE

    override fun getLayoutId() = R.layout.t5m

    override fun onPostInit() {}

    override fun setupViews() {
        Log.i(
            support.strings.StringDecoder.decode(byteArrayOf(), 113),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 228)
        )
        mBinding.wordList.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        mBinding.phraseList.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        val configEntry = ConfigRepository.getInstance().configData.value
        if (configEntry != null) {
            val configData = configEntry.data as ConfigData
        }
        PageStat.markShown()
        AccountRepository.getInstance().userLiveData().observe(this, AccountObserver(this))
        mBinding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        mBinding.rewardButton.setOnClickListener(this)
        viewModel.gameConfigLiveData.observe(viewLifecycleOwner, GameConfigObserver(this))
        viewModel.assetLiveData.observe(viewLifecycleOwner, AssetObserver(this))
        viewModel.drawBean.observe(viewLifecycleOwner, DrawBeanObserver(this))
        viewModel.maxCash.observe(viewLifecycleOwner, MaxCashObserver(this))
        viewModel.gameState.observe(viewLifecycleOwner, GameStateObserver(this))

        MagicReportUtils.report(support.strings.StringDecoder.decode(byteArrayOf(), 226))
        AdHelp.loadAd(oOo00OoO_2.oOOooOo0(byteArrayOf(), 123), mBinding.adContainer, this) { status: AdStatus ->
            when (status.ordinal) {
                3 -> MagicReportUtils.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 20))
                4 -> MagicReportUtils.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 140))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ModelTracker.enter(Model.PHRASE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        removeOverlayView()
    }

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

    fun findCurrentCellView(): View? {
        val item = viewModel.getCurrentClickedItem()
        if (item != null && adapter != null) {
            val holder = mBinding.phraseList.findViewHolderForLayoutPosition(item.clickedPosition)
            if (holder is PhraseAdapter.CellHolder) {
                return holder.cellView
            }
        }
        return null
    }

    inner class ItemClickListener : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, item: WordItem?) {
            if (!AuthState.isAuthenticated) {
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
            if (!viewModel.isSubmitting) {
                viewModel.isSubmitting = true
                viewModel.isAnswering = true
                val config = viewModel.gameConfigLiveData.value
                if (config == null) {
                    viewModel.showMessage(support.strings.StringDecoder.decode(byteArrayOf(), 109))
                    viewModel.isSubmitting = false
                } else {
                    // Next free cell of the four-column grid
                    val cell = config.cells[config.row * 4 + config.column]
                    cell.word = item.word
                    viewModel.drawBean.o000OO0O(cell)
                    viewModel.launch {
                        viewModel.submitWord(cell, item, activity)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.rewardButton) {
            val remaining = remainingCount!!
            if (remaining <= 0) {
                val viewModel = viewModel
                val activity = requireActivity()
                val rewardState = viewModel.assetLiveData.value
                if (rewardState != null) {
                    rewardState.progress.count = 0
                    viewModel.launch {
                        viewModel.claimReward(rewardState)
                    }
                    viewModel.isAnswering = false
                    val awardHelper = viewModel.awardHelper
                    val amount = AccountRepository.getInstance().calculateReward()
                    awardHelper.awardType = GameAwardType.GOLD
                    awardHelper.show(amount, activity)
                }
            }
        }
    }
}
