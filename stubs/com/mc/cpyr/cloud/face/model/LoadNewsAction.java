// Stand-in for the cloud SDK's gender-swap request model (the AI face service can't be had).
package com.mc.cpyr.cloud.face.model;

public class LoadNewsAction {
    private String image;
    private String resultType;
    private ItemRequest[] items;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public ItemRequest[] getItems() {
        return items;
    }

    public void setItems(ItemRequest[] items) {
        this.items = items;
    }
}
