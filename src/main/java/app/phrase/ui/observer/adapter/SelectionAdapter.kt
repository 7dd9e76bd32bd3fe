package app.phrase.ui.observer.adapter

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.model.Token
import app.session.ClickConsumer
import java.util.concurrent.TimeUnit

class SelectionAdapter(items: List<Token?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Token?>? = null

    init { this.items = items }

    inner class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var icon: AppCompatImageView
        var title: AppCompatTextView
        override fun onClick(v: View?) {
            if (listener != null) {
                val position = layoutPosition
                listener!!.onItemClick(v, position, items?.get(position))
            }
        }

        init {
            // Clicks on the item view reach onClick through ClickConsumer, with a 500 ms time window
            oOOOOo0.ooO0oOo.oo0oOo0.oo0oOo0.oo0oOo0(view)
                .oo0oo0OO(500, TimeUnit.MILLISECONDS)
                .oOo00OoO(
                    ClickConsumer(view, this),
                    o0OO0oO.oo0oOo0.oo0oOo0.o0Oo0oo.ooO00oo.oo0oOo0.o0Oo0oo,
                    o0OO0oO.oo0oOo0.oo0oOo0.o0Oo0oo.ooO00oo.oo0oOo0.ooO0Oooo
                )
            icon = view.findViewById(R.id.lz4)
            title = view.findViewById(R.id.rr4)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.acb, parent, false)
        return SelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        item?.position = position
        (holder as SelectionViewHolder).apply {
            title.setText(item?.label)
            if (item?.enabled == true) {
                o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0.oO00O(icon, R.mipmap.vcr)
            } else {
                o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0.oO00O(icon, R.mipmap.xe9)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, data: Token?)
    }

    var listener: OnItemClickListener? = null
}
