/*
 * Holds one detection result with a keyword, a score and a root string, filled from JSON by key
 * and passed between Android components as a Parcelable. getName returns the keyword, so code
 * holding a DetectResultModel gets the keyword rather than baseName.
 */
package com.galravan.tools.entity.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvancedGeneralDetectResultModel extends DetectResultModel implements Parcelable {
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("score")
    private String score;
    @SerializedName("root")
    private String root;

    /**
     * Reads the three strings in the order writeToParcel writes them: keyword, score, root.
     * Changing one order without the other would shift values into the wrong fields.
     */
    public AdvancedGeneralDetectResultModel(Parcel in) {
        keyword = in.readString();
        score = in.readString();
        root = in.readString();
    }

    public static final Creator<AdvancedGeneralDetectResultModel> CREATOR = new Creator<AdvancedGeneralDetectResultModel>() {
        @Override
        public AdvancedGeneralDetectResultModel createFromParcel(Parcel in) {
            return new AdvancedGeneralDetectResultModel(in);
        }

        @Override
        public AdvancedGeneralDetectResultModel[] newArray(int size) {
            return new AdvancedGeneralDetectResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getName() {
        return getKeyword();
    }

    public String getRoot() {
        return root;
    }

    public String getScore() {
        return score;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited baseName is not written, so it is null on a copy rebuilt from a Parcel.
        dest.writeString(keyword);
        dest.writeString(score);
        dest.writeString(root);
    }
}
