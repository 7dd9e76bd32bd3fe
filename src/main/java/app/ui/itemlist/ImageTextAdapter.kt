/*
 * Supplies installed-app rows to a MultiType adapter: onCreateViewHolder inflates one row layout
 * into an ImageTextHolder, which looks up its two views once, and onBindViewHolder refills those
 * views for each item.
 */
package app.ui.itemlist

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.data.model.InstalledApp
import com.drakeet.multitype.ItemViewBinder

class ImageTextAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.pts, parent, false)
        return ImageTextHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val textHolder = holder as ImageTextHolder
        // Both casts require this binder to receive only InstalledApp items and its own holders;
        // anything else throws ClassCastException.
        val app = item as InstalledApp
        
        textHolder.image.setImageDrawable(app.icon)
        // The title view gets the app's category.
        textHolder.title.setText(app.category)
    }

    inner class ImageTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.qo7)
        val title: TextView = itemView.findViewById(R.id.ql4)
    }
}
