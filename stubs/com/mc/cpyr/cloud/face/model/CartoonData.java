// Stand-in for the cloud SDK's CartoonData model (the AI face service can't be had).
package com.mc.cpyr.cloud.face.model;

public class CartoonData {
    private String resultImage;

    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }
}
