/*
 * Renders a nullable list of Answer entries as rows that each hold an icon and a text view. A null
 * list gives zero rows. Binding picks visibility per entry: a null entry shows only the icon, an
 * entry with empty text hides both views, a correct entry shows one icon plus its hint if it has
 * one, and any other entry shows its text with a second icon. The list can be replaced from
 * outside, after which the caller must call notifyDataSetChanged, as PhraseObserver2 does.
 */
package app.phrase.ui.observer.adapter

import android.ngctsxjt.jbfctseasy.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.model.Answer

class PhraseListAdapter(items: List<Answer?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable so the owner can swap the list; assigning it does not notify the
     * RecyclerView by itself.
     */
    var items: List<Answer?>? = null

    init { this.items = items }

    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon  : AppCompatImageView = view.findViewById(R.id.wu1)
        val text  : AppCompatTextView = view.findViewById(R.id.vaf)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.e2w, parent, false)
        return PhraseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        (holder as PhraseViewHolder).apply {
            if (item == null) {
                icon.visibility = View.VISIBLE
                text.visibility = View.GONE
            } else {
                // Writes the row position back into the model, so each entry records where it was
                // last bound; it is overwritten on every rebind.
                item.index = position
                // TextUtils.isEmpty treats null and "" alike, so both leave a row with no visible
                // content.
                if (TextUtils.isEmpty(item.text)) {
                    icon.visibility = View.GONE
                    text.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    // Every branch sets both visibilities explicitly, because a recycled holder
                    // keeps the state left by its previous item.
                    if (item.correct) {
                        icon.setImageResource(R.mipmap.dyk)
                        if (!TextUtils.isEmpty(item.hint)) {
                            text.visibility = View.VISIBLE
                            text.text = item.hint
                        } else {
                            text.visibility = View.GONE
                        }
                    } else {
                        text.visibility = View.VISIBLE
                        text.text = item.text
                        icon.setImageResource(R.mipmap.b5w)
                    }
                }
            }
        }
    }
}
