// Stand-in for the cloud SDK's gender-swap answer model (the AI face service can't be had).
package com.mc.cpyr.cloud.face.model;

public class BoundedCache {
    private String resultImage;

    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }
}
