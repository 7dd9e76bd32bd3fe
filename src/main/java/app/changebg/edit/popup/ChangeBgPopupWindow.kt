/*
 * Shows a scrolling list of albums in a popup as wide as the screen and 70% as tall. The
 * constructor inflates the layout and attaches an adapter, and setData swaps in a new adapter
 * while keeping the old click listener. OutsideTouchListener closes the popup on outside touches.
 * Each dismissal resets the activity window's alpha to fully opaque, then calls the optional
 * DismissCallback.
 */
package app.changebg.edit.popup

import android.app.Activity
import android.changebg.easy.R
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.list.item.AlbumAdapter
import app.gallery.model.Album
import app.base.core.AppConfig

class ChangeBgPopupWindow(var activity: Activity, var items: List<Album>) : PopupWindow() {
    lateinit var recyclerView: RecyclerView

    var adapter: AlbumAdapter? = null
    var dismissCallback: DismissCallback? = null

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_change_bg, null)
        recyclerView = contentView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this.activity)

        adapter = AlbumAdapter(this.activity, items)
        recyclerView.adapter = adapter
        setContentView(contentView)
        width = AppConfig.getScreenWidth()
        // For a 2000 px tall screen this gives 1400 px, with any fraction truncated by toInt.
        height = (AppConfig.getScreenHeight() * 0.7).toInt()

        // A PopupWindow needs a background drawable before older Android versions will dismiss it
        // on outside touches.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(OutsideTouchListener(this))
    }

    /** Shows [items] as the albums to choose from. */
    fun setData(items: List<Album>) {
        this.items = items
        // The listener is read from the previous adapter before the field is replaced, so item
        // clicks keep working after the data changes.
        adapter = AlbumAdapter(activity, items).also { it.listener = adapter?.listener }
        recyclerView.adapter = adapter
    }

    override fun dismiss() {
        super.dismiss()

        val layoutParams = this.activity.window.attributes
        layoutParams.alpha = 1.0f
        this.activity.window.attributes = layoutParams
        dismissCallback?.onDismissed()
    }

    interface DismissCallback {
        fun onDismissed()
    }
}
