/*
 * Hides the row's plp view once Glide delivers the image. Both callbacks return false so Glide
 * still applies the result to the target itself.
 */
package app.ads.feed.list.item

import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageLoadCallback(val holder: BaseViewHolder) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        holder.setVisible(R.id.plp, false)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Nothing changes on failure, so plp stays visible for that row.
        return false
    }
}
