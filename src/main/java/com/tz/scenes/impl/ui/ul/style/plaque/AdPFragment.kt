/*
 * Shows the scene's first step ad in a bare FrameLayout, reports its end to dialogCallback and
 * then finishes the host activity. The PopupArgs come from whichever argument holds one.
 */
package com.tz.scenes.impl.ui.ul.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ad.request.loader.impl.FeedAdLoader
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.popup.flow.PopupArgs
import app.ui.host.HostWrapper
import app.ui.view.holder.ImageHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * A scene's plaque pop-up: shows the scene's first step ad and hands a code to [dialogCallback] when it ends:
 * -1 when there is no ad to show, -2 when the ad failed or was closed.
 */
class AdPFragment : Fragment() {

    var dialogCallback: DialogCallback<Any?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the first bundle value that is a PopupArgs, whatever its key; no arguments or no
        // such value gives null and ends with -1.
        val args = arguments?.keySet()?.firstNotNullOfOrNull { arguments?.get(it) as? PopupArgs }
        val adUnit = args?.firstStepAd
        if (adUnit.isNullOrEmpty()) {
            end(-1)
            return
        }
        FeedAdLoader.getInstance().requestAdWithParams(
            adUnit = adUnit,
            host = HostWrapper.wrap(view as ViewGroup),
            appComponent = viewLifecycleOwner,
            renderer = ImageHolder(),
            callback = object : DialogCallback<AdStatusResult<*>> {
                override fun accept(loadResult: AdStatusResult<*>) {
                    // Only ERROR and CLOSE end the pop-up; load, show and click events leave it
                    // open.
                    when (loadResult.status) {
                        AdStatus.ERROR, AdStatus.CLOSE -> end(-2)
                        else -> {}
                    }
                }
            }
        )
    }

    private fun end(code: Int) {
        // With no callback set, nothing is reported and the activity stays open; otherwise the
        // field is cleared first so a later ERROR after CLOSE is ignored.
        val callback = dialogCallback ?: return
        dialogCallback = null
        callback.accept(code)
        activity?.finish()
    }
}
