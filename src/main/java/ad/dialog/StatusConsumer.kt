/*
 * Receives request values for an AdDialogFragment, casts each to AdRequest and gives it a new
 * parent holder; any other type throws ClassCastException.
 */
package ad.dialog

import app.media.model.DialogCallback
import ad.status.AdRequest
import app.ui.view.holder.ImageHolder as ParentHolder
import java.util.Objects

/** Gives each received request a new parent holder. */
class StatusConsumer<T : Any>(private val owner: AdDialogFragment) : DialogCallback<T> {

    override fun accept(t: T) {
        val r = t as AdRequest

        // 处理父布局
        r.parent = ParentHolder()

        Objects.requireNonNull(owner.args)
        Objects.requireNonNull(owner.args)
    }
}
