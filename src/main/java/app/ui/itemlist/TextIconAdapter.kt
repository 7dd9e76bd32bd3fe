/*
 * Renders PopupCondition rows: onCreateViewHolder inflates a row into a TextIconHolder that looks
 * up its label, icon and progress bar once, and onBindViewHolder sets the name and uses the
 * priority to choose whether the icon or the progress bar shows.
 */
package app.ui.itemlist

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.data.model.PopupCondition
import com.drakeet.multitype.ItemViewBinder

class TextIconAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.n92, parent, false)
        return TextIconHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val textHolder = holder as TextIconHolder
        // Both casts require this binder to receive only PopupCondition items and its own holders;
        // anything else throws ClassCastException.
        val condition = item as PopupCondition
        
        textHolder.label.setText(condition.name)
        
        // Handle status icon based on priority field
        when (condition.priority) {
            3 -> {
                // Show icon for priority 3
                textHolder.icon.visibility = View.VISIBLE
                textHolder.progressBar.visibility = View.GONE
            }
            2 -> {
                // Show progress bar for priority 2
                textHolder.icon.visibility = View.GONE
                textHolder.progressBar.visibility = View.VISIBLE
            }
            else -> {
                // Default visibility
                textHolder.icon.visibility = View.GONE
                textHolder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    inner class TextIconHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.bqc)
        val icon: ImageView = itemView.findViewById(R.id.mo3)
        val progressBar: ProgressBar = itemView.findViewById(R.id.n0c)
    }
}
