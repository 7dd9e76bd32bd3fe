/*
 * On click, opens a web detail page for a news item and attaches a BooleanResultConsumer that
 * reports when that page returns. It then calls onComplete on the item's lifecycle callbacks, if
 * they are set, without waiting for the page.
 */
package app.cpu.ads;

import android.content.Context;
import android.view.View;

import pr.web.view.WebViewActivity;

import app.payload.parcel.SdkLifecycleCallbacks;

import lang.runtime.checks.NullChecks;

import support.strings.StringDecoder;

public final class OpenDetailClickListener implements View.OnClickListener {
    public final NewsFeed.NewsItemBinder binder;

    public OpenDetailClickListener(NewsFeed.NewsItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(View it) {
        NewsFeed.NewsItemBinder newsItemBinder = this.binder;
        NullChecks.checkNotNull(newsItemBinder, StringDecoder.decode(new byte[]{}, 57));
        WebViewActivity.Launcher companion = WebViewActivity.Launcher;
        Context context = newsItemBinder.context;
        String str = newsItemBinder.payload.getLabel();
        // A null label or extra is replaced by an empty string before launch. For example, a
        // payload with no extra opens with an empty second string.
        if (str == null) {
            str = "";
        }
        String str2 = newsItemBinder.payload.getExtra();
        companion.startActivity(context, str, str2 != null ? str2 : "", 1, new BooleanResultConsumer(newsItemBinder));
        SdkLifecycleCallbacks sdkLifecycleCallbacks = (SdkLifecycleCallbacks) newsItemBinder.callbacks.getValue();
        if (sdkLifecycleCallbacks != null) {
            sdkLifecycleCallbacks.onComplete(newsItemBinder.context, newsItemBinder.payload);
        }
    }
}
