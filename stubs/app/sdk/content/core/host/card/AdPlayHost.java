// Stand-in for the content SDK's live-card host seen by an ad card (app.sdk.content.core.host.card).
package app.sdk.content.core.host.card;

/** What an ad card reports back to the card list that holds it. */
public interface AdPlayHost {
}
