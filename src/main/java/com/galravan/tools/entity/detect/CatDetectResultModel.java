/*
 * Holds one detection result with a name, a score and a year, filled from JSON by key and passed
 * between Android components as a Parcelable. getName returns this class's own name field, not the
 * inherited baseName.
 */
package com.galravan.tools.entity.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CatDetectResultModel extends DetectResultModel implements Parcelable {
    @SerializedName("year")
    private String year;
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;

    /**
     * The order here must match writeToParcel: year, name, then score.
     */
    public CatDetectResultModel(Parcel in) {
        year = in.readString();
        name = in.readString();
        score = in.readString();
    }

    public static final Creator<CatDetectResultModel> CREATOR = new Creator<CatDetectResultModel>() {
        @Override
        public CatDetectResultModel createFromParcel(Parcel in) {
            return new CatDetectResultModel(in);
        }

        @Override
        public CatDetectResultModel[] newArray(int size) {
            return new CatDetectResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getYear() {
        return year;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // baseName is not written, so a parcelled copy loses it.
        dest.writeString(year);
        dest.writeString(name);
        dest.writeString(score);
    }
}
