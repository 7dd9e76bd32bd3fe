// Stand-in for the content SDK's card data (app.sdk.content.core.feature.model.PlayConfig): the ad slot it asks for.
package app.sdk.content.core.feature.model;

public class PlayConfig {
    public String slotId;
}
