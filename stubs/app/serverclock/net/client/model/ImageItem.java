// Stand-in for the cloud SDK's age item of an age-change request (the AI face service can't be had).
package app.serverclock.net.client.model;

public class ImageItem {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
