/*
 * Shared callback that accepts an AdStatusResult and ignores it; the cast throws
 * ClassCastException if it is given any other non-null type.
 */
package app.news.webpage;

import app.ad.nativead.model.AdStatusResult;
import app.media.model.DialogCallback;

public final class NoOpConsumer implements DialogCallback {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object o) {
        AdStatusResult adStatusResult = (AdStatusResult) o;
        int i = WebViewModel.defaultIndex;
    }
}
