/*
 * Shows a nullable list of Token entries as rows that each hold an icon and a title, and reports
 * row clicks to an optional listener. Each holder subscribes to its view's click stream once, when
 * it is created. ClickConsumer routes clicks to onClick, which looks up the Token at the holder's
 * layout position and passes the view, the position and the token to the listener. Binding writes
 * the row position into the token and picks one of two icons based on enabled. The listener is
 * read at click time, so it can be attached after construction.
 */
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
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

class SelectionAdapter(items: List<Token?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Token?>? = null

    init { this.items = items }

    /**
     * Declared inner so onClick can reach the adapter's items and listener.
     */
    inner class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var icon: AppCompatImageView
        var title: AppCompatTextView
        override fun onClick(v: View?) {
            if (listener != null) {
                // layoutPosition is the position from the last layout pass, so it matches what the
                // user saw when tapping.
                val position = layoutPosition
                listener!!.onItemClick(v, position, items?.get(position))
            }
        }

        init {
            // Clicks on the item view reach onClick through ClickConsumer, with a 500 ms time window
            view.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                    ClickConsumer(view, this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
            // The view lookups come after the subscription in init, but both finish before the
            // holder is returned, so no click can arrive before icon and title are set.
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
        // A null token is skipped here; its row still binds, with a null title.
        item?.position = position
        (holder as SelectionViewHolder).apply {
            // TextView shows null text as empty, so a null token gives a blank title.
            title.setText(item?.label)
            // Comparing with true sends both a null token and a disabled token to the second icon.
            if (item?.enabled == true) {
                icon.setImageResource(R.mipmap.vcr)
            } else {
                icon.setImageResource(R.mipmap.xe9)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, data: Token?)
    }

    /**
     * Stays null until the owner sets it; while it is null, clicks are dropped in onClick.
     */
    var listener: OnItemClickListener? = null
}
