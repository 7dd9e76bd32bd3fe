package app.draw.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * One line of search words that scrolls sideways while it is shown.
 */
public class SearchMarqueeView extends TextView {

    public SearchMarqueeView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setVisibility(View.GONE);
    }

    /** Shows the words and starts scrolling them, or stops and hides them. */
    public void setMarqueeVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
        setSelected(visible);
    }
}
