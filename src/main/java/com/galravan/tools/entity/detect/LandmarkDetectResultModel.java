package com.galravan.tools.entity.detect;

import com.google.gson.annotations.SerializedName;

/**
 * The result of the landmark recognition: the landmark's name.
 */
public class LandmarkDetectResultModel {
    @SerializedName("landmark")
    private String landmark;

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }
}
