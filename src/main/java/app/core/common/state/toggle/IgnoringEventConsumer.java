package app.core.common.state.toggle;

import app.media.model.DialogCallback;

// Class with a static instance of an empty callback for events that are ignored
public final class IgnoringEventConsumer implements DialogCallback<o000OO0O.o000o0o.ooO00oo.oo0oOo0> {
     public static final IgnoringEventConsumer INSTANCE = new IgnoringEventConsumer();

     @Override
     public final void accept(o000OO0O.o000o0o.ooO00oo.oo0oOo0 event) {
     }
}
