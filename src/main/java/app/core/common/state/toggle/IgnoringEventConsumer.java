package app.core.common.state.toggle;

import app.media.model.DialogCallback;

// Class with a static instance of an empty callback for events that are ignored
public final class IgnoringEventConsumer implements DialogCallback<androidx.work.Constraints.Builder> {
     public static final IgnoringEventConsumer INSTANCE = new IgnoringEventConsumer();

     @Override
     public final void accept(androidx.work.Constraints.Builder event) {
     }
}
