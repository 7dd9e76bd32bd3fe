// Stand-in for the cloud SDK's CartoonRequest model (the AI face service can't be had).
package com.mc.cpyr.cloud.face.model;

public class CartoonRequest {
    private String image;
    private String resultType;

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
}
