// Stand-in for the content SDK's live-card list (app.sdk.content.core.host.card.LiveCardView): just its item list.
package app.sdk.content.core.host.card;

import java.util.ArrayList;
import java.util.List;

public class LiveCardView {
    public final CardAdapter adapter = new CardAdapter();

    /** The cards the list shows, in order. */
    public static class CardAdapter {
        private final List<Object> items = new ArrayList<>();

        public void add(Object item) {
            items.add(item);
        }

        public void remove(Object item) {
            items.remove(item);
        }

        public List<Object> getItems() {
            return new ArrayList<>(items);
        }
    }
}
