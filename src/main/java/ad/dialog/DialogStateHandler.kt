/*
 * Receives ad status results for an AdDialogFragment, logs each result, and then acts on it. If
 * the host activity is finishing or destroyed, it dismisses the fragment and stops. Otherwise it
 * forwards the result to the fragment's callback and reacts by status ordinal: 3 hides the content
 * and wires the close button, 4 clears the toggle on a ToggleHost activity, and 6 or 7 detach the
 * callback and dismiss. Any other ordinal ends after forwarding.
 */
package ad.dialog

import android.view.View
import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.common.text.LookupStrings
import app.crashreport.logError
import app.kots.ToggleHost
import app.media.model.DialogCallback

@Suppress("UNCHECKED_CAST")
class DialogStateHandler<T>(val fragment: AdDialogFragment) : DialogCallback<T> {
    override fun accept(t: T) {
        // Only the AdStatusResult class is checked at run time, not its type argument; any other
        // type throws ClassCastException here, before logging.
        val res = t as AdStatusResult<AdRequest>
        val tag = LookupStrings.get(byteArrayOf(), 81)
        // XOR-chained bytes, decoded in place
        val bs = byteArrayOf()
        var i1 = if (bs.isEmpty()) 0 else 5
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        if (bs.isNotEmpty()) bs[0] = (74 xor bs[0].toInt()).toByte()
        logError(tag, String(bs, Charsets.UTF_8) + LookupStrings.get(byteArrayOf(), 137) + res)

        val activity = fragment.activity
        // A null activity passes this check, so a detached fragment still reaches the callback and
        // the binding code below.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            fragment.dismissAllowingStateLoss()
            return
        }

        // The callback gets every result, including those that lead to dismissal below.
        fragment.callback?.accept(res)

        // dispatch on the status ordinal
        when (res.status.ordinal) {
            3 -> {
                fragment.binding.apply {
                    container.visibility = View.GONE
                    fragment.args.dismissOnError = true
                }
                fragment.binding.closeButton.setOnClickListener(DismissClickListener(fragment))
            }

            4 -> {
                if (activity is ToggleHost)
                    activity.setToggled(false)
            }

            6, 7 -> {
                // Clearing the callback first means any later result reaching this handler is no
                // longer forwarded.
                fragment.callback = null

                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
