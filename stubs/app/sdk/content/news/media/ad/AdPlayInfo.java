// Stand-in for the content SDK's played ad (renamed package app.sdk.content): a placeholder ad with the request id it came from.
package app.sdk.content.news.media.ad;

import net.talrolor.key.AdModel;

public class AdPlayInfo extends AdModel {

    private final String requestId;

    public AdPlayInfo(String word, String requestId) {
        super(word);
        this.requestId = requestId;
    }

    public String requestId() {
        return requestId;
    }
}
