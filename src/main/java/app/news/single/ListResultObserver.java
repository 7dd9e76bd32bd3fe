/*
 * Applies a full load result of the news list to NewsSingleFragment. The refresh spinner is
 * stopped first; then a result reporting isZero() replaces the adapter's items with the new list,
 * reordered by RecyclerSetup.moveHeaderToFront and padded by the view model's addPlaceholders,
 * while any other result is logged with its code and label. In either case the empty view appears
 * only if the adapter has no items, and the FeedState for the fragment's newsId finally records
 * whether isZero() held.
 */
package app.news.single;

import android.content.Context;

import java.util.List;

import app.strings.cipher.StringCipher;
import app.image.log.LogHelper;
import app.media.model.TaggedValue;
import app.news.model.NewsCacheKey;
import app.core.common.module.fragment.FragmentTag;
import app.payload.parcel.FeedState;
import app.payload.parcel.MediaPayload;
import app.ad.callback.RecyclerSetup;
import app.ui.binding2.ListBinding;
import app.ui.host.api.Navigator;

import lib.lifecycle.ValueObserver;
import support.strings.StringDecoder;
import lib.widget.kit.recycler.base.QuickListAdapter;

public final class ListResultObserver implements ValueObserver {
    public final NewsSingleFragment fragment;

    @Override // lib.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        ((ListBinding) newsSingleFragment.getBinding()).refreshLayout.setRefreshing(false);
        if (!taggedValue.isZero()) {
            // The non-zero result's code and label are appended to the log message.
            LogHelper.INSTANCE.log(FragmentTag.instance, StringCipher.decode(new byte[]{}, 24), StringCipher.decode(new byte[]{}, 154) + taggedValue.getCode() + StringCipher.decode(new byte[]{}, 111) + taggedValue.getLabel());
            if (newsSingleFragment.getNewsAdapter().items.isEmpty()) {
                ((ListBinding) newsSingleFragment.getBinding()).layoutEmpty.emptyView.setVisibility(0);
            }
        } else {
            List list = (List) taggedValue.getValue();
            // A zero result with a null or empty list leaves the current items untouched.
            if (!(list == null || list.isEmpty())) {
                RecyclerSetup recyclerSetup = RecyclerSetup.NONE;
                List<MediaPayload> moveHeaderToFront = RecyclerSetup.moveHeaderToFront(list);
                LogHelper.INSTANCE.log(FragmentTag.instance, StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 190));
                // Attached only on the first non-empty result; later results reuse the same
                // adapter.
                if (((ListBinding) newsSingleFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListBinding) newsSingleFragment.getBinding()).recyclerView.setAdapter(newsSingleFragment.getNewsAdapter());
                }
                // release the resources held by the old items before replacing them
                for (Object obj2 : newsSingleFragment.getNewsAdapter().items) {
                    if (obj2 instanceof NewsCacheKey) {
                        Navigator navigator = ((NewsCacheKey) obj2).getNavigator();
                        if (navigator != null) {
                            navigator.close();
                        }
                    }
                }
                QuickListAdapter adapter = newsSingleFragment.getNewsAdapter();
                FeedSource feedSource = (FeedSource) newsSingleFragment.getViewModel();
                Context requireContext = newsSingleFragment.requireContext();
                // The true flag here versus false in LoadMoreObserver is the only difference in
                // how the two observers call addPlaceholders.
                adapter.setNewList(feedSource.addPlaceholders(requireContext, true, moveHeaderToFront));
            } else if (newsSingleFragment.getNewsAdapter().items.isEmpty()) {
                ((ListBinding) newsSingleFragment.getBinding()).layoutEmpty.emptyView.setVisibility(0);
            }
        }
        // Runs after every result, including empty and failed ones, so the item's loaded flag
        // follows the latest outcome; a null lookup skips the update.
        FeedState findItem = (FeedState) ((FeedSource) newsSingleFragment.getViewModel()).findItem(newsSingleFragment.newsId);
        if (findItem == null) {
            return;
        }
        findItem.setLoaded(taggedValue.isZero());
    }

    public ListResultObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
