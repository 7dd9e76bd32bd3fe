package app.wallpaper.adapter

import android.ngctsxjt.jbfctseasy.R

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.base.di.AppComponentHolder
import app.face.result.FaceJob
import common.util.LazyFactory

import oOOOOo0.OoOOO00.oo0oOo0.oo0oo0OO.o0Oo0oo
import oOOOOo0.OoOOO00.oo0oOo0.oOo00OoO.oOO0OOOO.ooO0Oooo.oo0OooOo_2
import oOOOOo0.OoOOO00.oo0oOo0.oOo00OoO.oOO0OOOO.ooO0Oooo.oO0OOoo0_2

class SelectableImageAdapter(data: MutableList<FaceJob>) :
    BaseQuickAdapter<FaceJob, BaseViewHolder>(R.layout.k8n, data) {

    init {
        ooO0Oooo(R.id.stz)
    }

    override fun convert(holder: BaseViewHolder, item: FaceJob) {
        holder.getView<AppCompatImageView>(R.id.stz).apply {
            if (item.frozen) {
                setBackgroundResource(R.drawable.qmi)
            } else {
                setBackgroundResource(R.drawable.enp)
            }
            oOOOOo0.OoOOO00.oo0oOo0.ooO0Oooo.o00oooo(this).oOo00OoO(item.bitmap).oooooO0O_2(o0Oo0oo().OO000O(
                oo0OooOo_2(),
                oO0OOoo0_2(LazyFactory.dpToPx(AppComponentHolder.baseAppComponent.context(), 12))
            )).oOoo0o0(this)
        }
        holder.setText(R.id.d9u, item.name)
    }

}
