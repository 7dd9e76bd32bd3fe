/*
 * Handles the boolean result returned by the detail page that a news item opened. It logs the
 * flag, then calls onResult on the binder's lifecycle callbacks, if set, with the item's context
 * and payload.
 */
package app.cpu.ads;

import support.strings.StringDecoder;

import lang.runtime.checks.NullChecks;

import app.media.model.DialogCallback;

import app.content.core.ad.log.LogHelper;

import app.content.core.ad.model.LogTag;

import app.payload.parcel.SdkLifecycleCallbacks;

public final class BooleanResultConsumer implements DialogCallback {
    public final NewsFeed.NewsItemBinder binder;

    public BooleanResultConsumer(NewsFeed.NewsItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void accept(Object o) {
        NewsFeed.NewsItemBinder newsItemBinder = this.binder;
        Boolean it = (Boolean) o;
        NullChecks.checkNotNull(newsItemBinder, StringDecoder.decode(new byte[]{}, 206));
        // 4 marks the omitted optional argument.
        LogHelper.log(LogTag.CONTENT, StringDecoder.decode(new byte[]{}, 232), NullChecks.formatFlag(StringDecoder.decode(new byte[]{}, 19), it), null, 4, null);
        // The callbacks are read when the result arrives, not when the page opened. The boolean is
        // only logged and is not passed on.
        SdkLifecycleCallbacks sdkLifecycleCallbacks = (SdkLifecycleCallbacks) newsItemBinder.callbacks.getValue();
        if (sdkLifecycleCallbacks != null) {
            sdkLifecycleCallbacks.onResult(newsItemBinder.context, newsItemBinder.payload);
        }
    }
}
