// Stand-in for the cloud SDK's age-change answer (the AI face service can't be had).
package app.serverclock.net.client.model;

public class ChangeAgeResponse {
    private final String imageUrl;

    public ChangeAgeResponse(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The result image, base64 JPEG. */
    public String getImageUrl() {
        return imageUrl;
    }
}
