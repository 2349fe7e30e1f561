package com.galravan.tools.entity.detect;

import com.google.gson.annotations.SerializedName;

/**
 * One result of the animal, plant and fruit/vegetable recognition: name and confidence score
 * (0-1, as text).
 */
public class BaseDetectResultModel extends DetectResultModel {
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;

    @Override
    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
