/*
 * Binds each range item to a row of item_range. It builds a progress text from start, a decoded
 * string, end, "/" and count, and colors the end of that text by whether end has reached count. It
 * sets the action button's background, label and enabled state from the item's active flag and its
 * completion. The row icon depends on whether start is 1, and a step label wraps count.
 */
package app.ui.product.adapter

import android.product.app.R
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lottery.ad.ui.config.RefreshConfig
import support.strings.StringDecoder
import app.common.text.LookupStrings

/**
 * 区间进度列表适配器
 */
class ProductAdapter(data: MutableList<RefreshConfig.RefreshItem>) :
    BaseQuickAdapter<RefreshConfig.RefreshItem, BaseViewHolder>(R.layout.item_range, data) {

    /**
     * Registering btn_action here reports taps on the button through the adapter's child-click
     * callback with its position, instead of as a row click.
     */
    init {
        addChildClickViewIds(R.id.btn_action)
    }

    override fun convert(helper: BaseViewHolder, item: RefreshConfig.RefreshItem) {
        val end = item.end
        val count = item.count
        // For start 1, end 3 and count 5, the text is "1", then the decoded string, then "3/5".
        val sb = item.start.toString() + LookupStrings.decode(byteArrayOf(), 253) + end + "/" + count
        val span = SpannableString(sb)
        if (end == count) {
            // The colored span runs from just after the first match of the decoded string to the
            // end of the text. With no match, indexOf gives -1, so the span starts at 0 and colors
            // the whole text.
            val ing = sb.indexOf(
                StringDecoder.decode(byteArrayOf(), 46), 0, false
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_range_complete
                    )
                ),
                ing + 1,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val ing = sb.indexOf(
                StringDecoder.decode(byteArrayOf(), 188), 0, false
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_range_progress
                    )
                ),
                ing + 1,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tv_progress, span)

        // Only an active item gets an enabled button. Inactive items stay disabled and take the
        // complete style just when end equals count.
        if (item.active) {
            helper.setBackgroundResource(R.id.btn_action, R.drawable.bg_action_normal)
                .setText(R.id.btn_action, StringDecoder.decode(byteArrayOf(), 193))
                .setEnabled(R.id.btn_action, true)
        } else {
            if (end == count) {
                helper.setBackgroundResource(R.id.btn_action, R.drawable.bg_action_complete)
                    .setText(R.id.btn_action, StringDecoder.decode(byteArrayOf(), 172))
                    .setEnabled(R.id.btn_action, false)
            } else {
                helper.setBackgroundResource(R.id.btn_action, R.drawable.bg_action_normal)
                    .setText(R.id.btn_action, LookupStrings.decode(byteArrayOf(), 19))
                    .setEnabled(R.id.btn_action, false)
            }
        }

        //开始和正常不同
        if (item.start == 1) {
            helper.setImageResource(R.id.iv_range_icon, R.drawable.ic_range_first)
        } else {
            helper.setImageResource(R.id.iv_range_icon, R.drawable.ic_range_normal)
        }
        helper.setText(
            R.id.tv_step_count,
            StringDecoder.decode(byteArrayOf(), 230) + item.count + StringDecoder.decode(byteArrayOf(), 250)
        )
    }
}
