/*
 * Photo entry whose span size is fixed at construction (default one), with a mutable caption and
 * parent.
 */
package app.gallery.model

import app.ui.host.api.Navigator
import app.adapter.entity.SpanSizeProvider

class Photo(private val spanSize: Int=1): SpanSizeProvider {

    var parent: Navigator? = null
    var caption = ""


    override fun getSpanSize(): Int {
       return spanSize
    }
}
