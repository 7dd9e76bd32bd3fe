/*
 * Shows a popup screen driven by a shared PopupScenesViewModel. bindData fills the title, content
 * and button text from the navigator's config, lists up to four apps in a four-column grid, and
 * points a finger overlay at the action button once the button has a layout. If the navigator is
 * not a UselessApkPopupScenes, the callback gets false instead. ClickListener and
 * LayoutChangeListener read and write fragmentFlags, fingerHelperLazy and fingerOverlay directly.
 */
package app.finger.ui.scan

import android.tools.easy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.AppComponentHolder
import shared.lazy.core.delegate.LazyFactory
import app.common.adapter.ItemAdapter
import app.media.model.BindCallback
import support.strings.StringDecoder
import app.databinding.CloseClickListener
import app.data.model.InstalledApp
import app.install.popup.model.UselessApkPopupScenes
import app.delay.PopupScenesViewModel
import app.ui.itemlist.ImageTextAdapter
import app.fingerprint.ui.title
import app.fingerprint.ui.content
import com.tz.scenes.utils.FingerHelper

class FingerFragment : AppComponentHolder.BaseBindingFragment() {
    /**
     * Result callback that receives false for an unsupported navigator or true on a tap. It is
     * nulled after each call so the same callback is not invoked again.
     */
    var fragmentFlags: BindCallback<Fragment, Boolean>? = null

    val viewModelLazy = LazyFactory.create {
        // Scoped to the activity, so this fragment shares the view model and its navigator with
        // the activity and its other fragments.
        ViewModelProvider(requireActivity())
            .get(PopupScenesViewModel::class.java)
    }
    val viewModel: PopupScenesViewModel get() = viewModelLazy.value

    val adapterLazy = LazyFactory.create {
        ItemAdapter().apply {
            register(InstalledApp::class, ImageTextAdapter())
        }
    }
    val adapter: ItemAdapter get() = adapterLazy.value

    /**
     * Reading value in onDestroyView creates the helper even if no overlay was ever shown.
     */
    val fingerHelperLazy = LazyFactory.create {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 85),
            StringDecoder.decode(byteArrayOf(), 85),
            true,
            this@FingerFragment,
        )
    }
    var fingerOverlay: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CloseClickListener {
        return CloseClickListener.inflateInternal<CloseClickListener>(inflater, R.layout.fragment_finger, container, false, null)
    }

    override fun onDataReady() {}

    override fun bindData() {
        val navigator = viewModel.navigator
        if (navigator !is UselessApkPopupScenes) {
            fragmentFlags?.onResult(this, false)
            fragmentFlags = null
        } else {
            (binding as CloseClickListener).titleText.text = viewModel.navigator.config.title
            (binding as CloseClickListener).contentText.text = viewModel.navigator.config.content

            (binding as CloseClickListener).actionButton.text = viewModel.navigator.config.buttonText

            // The overlay needs the button's final position. It is shown now only if the button is
            // laid out with no layout pending; otherwise LayoutChangeListener shows it after the
            // next layout pass.
            if (ViewCompat.isLaidOut((binding as CloseClickListener).actionButton) && !(binding as CloseClickListener).actionButton.isLayoutRequested) {
                if (isVisible) {
                    fingerOverlay = fingerHelperLazy.value.showFinger(
                        (binding as CloseClickListener).rootLayout,
                        (binding as CloseClickListener).actionButton,
                        size = 130f,
                    )
                }
            } else {
                (binding as CloseClickListener).actionButton.addOnLayoutChangeListener(LayoutChangeListener(this))
            }

            // A null task list leaves the grid untouched. With six tasks, subList(0, 4) passes the
            // first four; with three tasks, all three are shown.
            navigator.getTasks()?.let { taskList ->
                if ((binding as CloseClickListener).appList.adapter == null) {
                    (binding as CloseClickListener).appList.adapter = adapter
                }
                // Shows at most four apps
                adapter.setItems(if (taskList.size >= 4) taskList.subList(0, 4) else taskList)
                adapter.notifyDataSetChanged()
            }
        }

        (binding as CloseClickListener).appList.layoutManager = GridLayoutManager(requireContext(), 4)
        (binding as CloseClickListener).actionButton.setOnClickListener(ClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes fingerOverlay even when it is still null because no overlay was shown.
        fingerHelperLazy.value.hideFinger(fingerOverlay)
    }

    companion object {
        /**
         * Runs once when the class is initialized, and the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 34)
        }
    }
}
