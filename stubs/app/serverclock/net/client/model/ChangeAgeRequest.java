// Stand-in for the cloud SDK's age-change request (the AI face service can't be had).
package app.serverclock.net.client.model;

public class ChangeAgeRequest {
    private String path;
    private String type;
    private ImageItem[] items;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImageItem[] getItems() {
        return items;
    }

    public void setItems(ImageItem[] items) {
        this.items = items;
    }
}
