/*
 * Fans one ad status result out in a fixed order: first the delegate given at construction, then
 * the registry's shared listener collection in its iteration order.
 */
package ad.request.loader.impl;

import java.util.Iterator;

import app.ad.nativead.model.AdStatusResult;
import ad.status.AdRequest;
import app.media.model.DialogCallback;

// Hands each result to the wrapped callback first, then to every listener kept by AdListenerRegistry.
public final class AdEventDispatcher implements DialogCallback<AdStatusResult<AdRequest>> {
    public final DialogCallback<AdStatusResult<AdRequest>> delegate;

    public AdEventDispatcher(DialogCallback<AdStatusResult<AdRequest>> dialogCallback) {
        this.delegate = dialogCallback;
    }

    @Override
    public final void accept(AdStatusResult<AdRequest> adStatusResult) {
        DialogCallback<AdStatusResult<AdRequest>> dialogCallback = this.delegate;
        // The delegate runs first; if it throws, no registered listener receives the result.
        dialogCallback.accept(adStatusResult);
        // The registry singleton is read on every call, so listeners added after this dispatcher
        // was built are included.
        Iterator<DialogCallback<AdStatusResult<AdRequest>>> it = AdListenerRegistry.COMPANION.getInstance().listeners.iterator();
        while (it.hasNext()) {
            it.next().accept(adStatusResult);
        }
    }
}
