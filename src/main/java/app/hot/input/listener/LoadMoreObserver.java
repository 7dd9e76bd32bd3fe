/*
 * Receives the result of a load-more request and sets the list's load state from it. An empty page
 * marks that nothing more is available; otherwise the view model converts the items and they are
 * appended to the fragment's adapter.
 */
package app.hot.input.listener;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import androidx.lifecycle.Observer;

import app.core.common.module.fragment.FragmentTag;
import app.content.core.ad.log.LogHelper;
import app.media.model.TaggedValue;
import app.ui.binding2.ListBinding2;
import app.util.text.codec.bytes.ByteStringDecoder;

public final class LoadMoreObserver implements Observer {

    public final ListFragment fragment;

    public LoadMoreObserver(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void  onChanged (Object t) {
        ListFragment presenter = this.fragment;
        TaggedValue taggedValue = (TaggedValue) t;
        ListFragment.Companion companion = ListFragment.Companion;

        List list = (List) taggedValue.getValue();
        LogHelper.log(FragmentTag.instance , ByteStringDecoder.decode(new byte[]{}, 46) , ByteStringDecoder.decode(new byte[]{}, 76) , null, 4, null);
        // A null list and an empty list both switch the refresh layout to NO_MORE, and a non-empty
        // page resets it to NORMAL.
        if (list == null || list.isEmpty()) {
            ((ListBinding2) presenter.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((ListBinding2) presenter.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // insertNewsItems gets false here, while RefreshObserver passes true before replacing
            // the whole list; this result is appended to the existing items.
            presenter.getPresenter().appendData(((HotNewsViewModel) presenter.getViewModel()).insertNewsItems(false, list));
        }
    }
}
