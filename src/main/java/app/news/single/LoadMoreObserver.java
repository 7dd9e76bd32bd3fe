/*
 * Handles a page of additional news for NewsSingleFragment: a non-empty list is passed through the
 * view model's addPlaceholders with false and appended to the adapter, and the footer load state
 * goes back to NORMAL. A null or empty value switches the load state to NO_MORE instead.
 */
package app.news.single;

import android.content.Context;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.strings.cipher.StringCipher;
import app.image.log.LogHelper;
import app.media.model.TaggedValue;
import app.core.common.module.fragment.FragmentTag;
import app.ui.binding2.ListBinding;

import lib.lifecycle.ValueObserver;
import support.strings.StringDecoder;
import lib.widget.kit.recycler.base.QuickListAdapter;

public final class LoadMoreObserver implements ValueObserver {
    public final NewsSingleFragment fragment;

    @Override // lib.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        List list = (List) taggedValue.getValue();
        LogHelper.INSTANCE.log(FragmentTag.instance, StringDecoder.decode(new byte[]{}, 65), StringCipher.decode(new byte[]{}, 186));
        // isZero() is not consulted, so any result without a usable list, failed or not, is
        // treated as the end of the feed.
        if (!(list == null || list.isEmpty())) {
            ((ListBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            QuickListAdapter adapter = newsSingleFragment.getNewsAdapter();
            FeedSource feedSource = (FeedSource) newsSingleFragment.getViewModel();
            Context requireContext = newsSingleFragment.requireContext();
            // Appended rather than replaced, so items from earlier pages keep their positions.
            adapter.appendData(feedSource.addPlaceholders(requireContext, false, list));
            return;
        }
        ((ListBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
    }

    public LoadMoreObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
