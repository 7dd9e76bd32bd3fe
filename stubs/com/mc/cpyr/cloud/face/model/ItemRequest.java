// Stand-in for the cloud SDK's ItemRequest model (the AI face service can't be had).
package com.mc.cpyr.cloud.face.model;

public class ItemRequest {
    private Long gender;

    public Long getGender() {
        return gender;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }
}
