/*
 * Handles the result of a full refresh of the hot news list. It first stops the refresh spinner.
 * On success with items, it closes the navigators held by the old items and then replaces the
 * adapter contents. On failure, or on success with no items, it shows the empty view only if the
 * list holds nothing. Last, it tells the active tab whether the refresh succeeded.
 */
package app.hot.input.listener;

import java.util.List;

import androidx.lifecycle.Observer;

import app.core.common.module.fragment.FragmentTag;
import app.payload.parcel.MediaPayload;
import app.payload.parcel.FeedState;
import app.content.core.ad.log.LogHelper;
import app.ui.host.api.Navigator;
import app.media.model.TaggedValue;
import app.ad.callback.RecyclerSetup;
import app.ui.binding2.ListBinding2;
import app.news.model.NewsCacheKey;
import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public final class RefreshObserver implements Observer {

    public final ListFragment fragment;

    public RefreshObserver(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ListFragment presenter = this.fragment;
        TaggedValue data = (TaggedValue) obj;
        ListFragment.Companion companion = ListFragment.Companion;

        ((ListBinding2) presenter.getBinding()).refreshLayout.setRefreshing(false);
        // isZero chooses the branch here and is also the value setLoaded records at the end.
        if (data.isZero( )) {
            List list = (List) data.getValue();
            if (!(list == null || list.isEmpty( ))) {
                RecyclerSetup noneShow = RecyclerSetup.NONE;
                // The payloads are reordered by RecyclerSetup.NONE before the view model converts
                // them.
                List<MediaPayload> MediaPayloads = noneShow.moveHeaderToFront( list );
                LogHelper.log(FragmentTag.instance ,
                           StringDecoder.decode( new byte[]{}, 221),
                           ByteStringDecoder.decode( new byte[]{}, 75),
                           null, 4, null);
                // The adapter is attached on the first non-empty result, so earlier empty results
                // leave the recycler view without one.
                if (((ListBinding2) presenter.getBinding( )).recyclerView.getAdapter( ) == null) {
                    ((ListBinding2) presenter.getBinding( )).recyclerView.setAdapter(presenter.getPresenter( ));
                }
                // Release the resources held by the items that are about to be replaced
                for (Object cacheKey : presenter.getPresenter( ).items) {
                    // Items that are not a NewsCacheKey are skipped, and so are keys whose
                    // navigator is null.
                    if (cacheKey instanceof NewsCacheKey) {
                        Navigator region = ((NewsCacheKey) cacheKey).getNavigator();
                        if (region != null) {
                            region.close( );
                        }
                    }
                }
                // insertNewsItems(true, ...) builds the fresh list, and setNewList swaps it in
                // only after the old navigators have been closed.
                presenter.getPresenter( ).setNewList(
                    ((HotNewsViewModel) presenter.getViewModel( )).insertNewsItems( true, MediaPayloads)
                );
            } else if (presenter.getPresenter( ).items.isEmpty( )) {
                ((ListBinding2) presenter.getBinding( )).emptyState.emptyView.setVisibility(0);
            }
        } else {
            LogHelper.log(FragmentTag.instance ,
                           StringDecoder.decode( new byte[]{}, 116),
                           StringDecoder.decode( new byte[]{}, 159) + data.getCode()
                           + StringDecoder.decode( new byte[]{}, 247) + data.getLabel(),
                           null, 4, null);
            // On failure the existing items stay visible; the empty view appears only when nothing
            // was loaded before.
            if (presenter.getPresenter( ).items.isEmpty( )) {
                ((ListBinding2) presenter.getBinding( )).emptyState.emptyView.setVisibility(0);
            }
        }
        // getActiveTab may return null, in which case no loaded state is recorded.
        FeedState callback = (FeedState) ((HotNewsViewModel) presenter.getViewModel( )).getActiveTab();
        if (callback != null) {
            callback.setLoaded( data.isZero( ));
        }
    }
}
