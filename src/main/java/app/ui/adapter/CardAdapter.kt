/*
 * Binds each FaceParams item to a card with three text fields and an image that Glide loads. The
 * image view is sized to the item's width and height. A loading view is shown on bind, and
 * ImageLoadListener hides it once the image arrives. Clicks on one child view are reported through
 * the adapter's child-click mechanism.
 */
package app.ui.adapter

import android.ngctsxjt.jbfctseasy.R
import android.widget.ImageView
import app.net.connection.FaceParams
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CardAdapter(data: MutableList<FaceParams>) :
    BaseQuickAdapter<FaceParams, BaseViewHolder>(
        R.layout.pn7, data
    ) {

    init {
        addChildClickViewIds(R.id.puo)
    }

    override fun convert(holder: BaseViewHolder, cr: FaceParams) {
        holder.setText(R.id.vir, cr.version)
        holder.setText(R.id.xoz, cr.brand)
        holder.setText(R.id.cs_, cr.region)
        // Shown again on every bind because a recycled holder may have had it hidden by an earlier
        // load.
        holder.setVisible(R.id.gfo, true)

        val ivSmall: ImageView = holder.getView<ImageView>(R.id.jn9)
        val layoutParams = ivSmall.layoutParams
        layoutParams.width = cr.width
        layoutParams.height = cr.height
        ivSmall.layoutParams = layoutParams

        Glide.with(ivSmall)
            .load(cr.serial)
            .override(cr.width, cr.height)
            .centerCrop()
            .listener(
                ImageLoadListener(holder)
            )
            .into(ivSmall)
    }
}
