package com.galravan.tools.entity.detect;

import com.google.gson.annotations.SerializedName;

/**
 * One result of the brand logo recognition: brand name and probability (0-1, as text).
 */
public class LogoDetectResultModel extends DetectResultModel {
    @SerializedName("name")
    private String name;
    @SerializedName("probability")
    private String probability;

    @Override
    public String getName() {
        return name;
    }

    public String getProbability() {
        return probability;
    }
}
