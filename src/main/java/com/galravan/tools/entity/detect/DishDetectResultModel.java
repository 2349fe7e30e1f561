/*
 * Holds one dish detection result with a name, calorie, probability and an optional hasCalorie
 * flag, filled from JSON by key and passed between components as a Parcelable. getName returns
 * this class's own name field. After the three strings, the Parcel holds one byte for hasCalorie,
 * so null, true and false all survive a round trip.
 */
package com.galravan.tools.entity.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DishDetectResultModel extends DetectResultModel implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("calorie")
    private String calorie;
    @SerializedName("probability")
    private String probability;
    @SerializedName("has_calorie")
    private Boolean hasCalorie;

    public DishDetectResultModel(Parcel in) {
        name = in.readString();
        calorie = in.readString();
        probability = in.readString();
        // Decodes the byte that writeToParcel writes: 0 gives null, 1 gives true, and any other
        // value, normally 2, gives false.
        byte tmpHasCalorie = in.readByte();
        hasCalorie = tmpHasCalorie == 0 ? null : tmpHasCalorie == 1;
    }

    public static final Creator<DishDetectResultModel> CREATOR = new Creator<DishDetectResultModel>() {
        @Override
        public DishDetectResultModel createFromParcel(Parcel in) {
            return new DishDetectResultModel(in);
        }

        @Override
        public DishDetectResultModel[] newArray(int size) {
            return new DishDetectResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCalorie() {
        return calorie;
    }

    public Boolean getHasCalorie() {
        return hasCalorie;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getProbability() {
        return probability;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setHasCalorie(Boolean hasCalorie) {
        this.hasCalorie = hasCalorie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(calorie);
        dest.writeString(probability);
        // Encodes the three-state Boolean as one byte: null as 0, true as 1 and false as 2. For
        // example, false is written as 2 and read back as false.
        dest.writeByte((byte) (hasCalorie == null ? 0 : hasCalorie ? 1 : 2));
    }
}
