/*
 * Binds each FaceJob to a row. The image view's background shows whether the job is frozen, Glide
 * loads the job's bitmap with a center crop and rounded corners, and the name fills the text view.
 */
package app.wallpaper.adapter

import android.ngctsxjt.jbfctseasy.R

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.base.di.AppComponentHolder
import app.face.result.FaceJob
import app.ui.util.DensityUtil as LazyFactory

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class SelectableImageAdapter(data: MutableList<FaceJob>) :
    BaseQuickAdapter<FaceJob, BaseViewHolder>(R.layout.k8n, data) {

    init {
        addChildClickViewIds(R.id.stz)
    }

    override fun convert(holder: BaseViewHolder, item: FaceJob) {
        holder.getView<AppCompatImageView>(R.id.stz).apply {
            // Both branches set a background, so a reused holder never keeps the previous item's
            // frozen look.
            if (item.frozen) {
                setBackgroundResource(R.drawable.qmi)
            } else {
                setBackgroundResource(R.drawable.enp)
            }
            // The corner radius is converted from 12 dp to pixels through the app context, so it
            // scales with screen density.
            com.bumptech.glide.Glide.with(this).load(item.bitmap).apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(LazyFactory.dp2px(AppComponentHolder.baseAppComponent.context(), 12f))
            )).into(this)
        }
        holder.setText(R.id.d9u, item.name)
    }

}
