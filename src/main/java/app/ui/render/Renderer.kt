/*
 * Contract for building an ad's view inside a given group from its NativeAdInfo and returning the
 * root view.
 */
package app.ui.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.nativead.model.NativeAdInfo

interface Renderer {

    /**
     * @return Result the root view
     */
    fun render(
        context: Context,
        viewGroup: ViewGroup,
        ad: NativeAdInfo
    ): View
}
