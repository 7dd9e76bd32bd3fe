/*
 * A stateless sink that writes each ad status result to the log; the shared INSTANCE lets callers
 * reuse one object.
 */
package ad.request.loader.impl;

import app.ad.nativead.model.AdStatusResult;
import ad.status.AdRequest;
import app.image.log.TaggedLogger;
import app.media.model.DialogCallback;
import support.strings.StringDecoder;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

// Logs every ad status result it receives.
public final class AdEventReporter implements DialogCallback<AdStatusResult<AdRequest>> {
    public static final AdEventReporter INSTANCE = new AdEventReporter();

    public AdEventReporter() {
    }

    @Override
    public final void accept(AdStatusResult<AdRequest> adStatusResult) {
        FeedAdLoader feedAdLoader = FeedAdLoader.Companion.getInstance();
        // The result is joined into the message through its string form, and no throwable is
        // passed.
        DefaultTag.INSTANCE.log4(StringDecoder.decode(new byte[]{}, 99), oOo00OoO_2.oOOooOo0(new byte[]{}, 203) + adStatusResult, null);
    }
}
