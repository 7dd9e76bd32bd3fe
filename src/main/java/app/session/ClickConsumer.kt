/*
 * Each accepted item fires clickListener.onClick(targetView) once, and the item's value is
 * ignored.
 */
package app.session

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class ClickConsumer<T : Any>(private val targetView: View, private val clickListener: View.OnClickListener) : Consumer<T> {
    override fun accept(item: T) {
        clickListener.onClick(targetView)
    }
}
