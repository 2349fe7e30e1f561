/*
 * Holds one currency detection result: a name, a code, a denomination, a year and an Integer
 * hasdetail, bound to JSON keys and parcelable between Android components. It does not override
 * getName, so the inherited getName returns baseName, not currencyName. Reading and writing the
 * Parcel use the same field order, with a marker byte before hasdetail so that a null value
 * survives the round trip.
 */
package com.galravan.tools.entity.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CurrencyDetectResultModel extends DetectResultModel implements Parcelable {

    //货币名称
    @SerializedName("currencyName")
    private String currencyName;
    //货币代码
    @SerializedName("currencyCode")
    private String currencyCode;
    //面值
    @SerializedName("currencyDenomination")
    private String currencyDenomination;
    //发行年份
    @SerializedName("year")
    private String year;

    //是否有货币详情
    @SerializedName("hasdetail")
    private Integer hasdetail;

    public CurrencyDetectResultModel(Parcel in) {
        currencyName = in.readString();
        currencyCode = in.readString();
        currencyDenomination = in.readString();
        year = in.readString();
        // A 0 byte means null and no int follows; any other byte means the next int is the value.
        // For example, a written 1 followed by 3 gives hasdetail 3.
        hasdetail = in.readByte() == 0 ? null : in.readInt();
    }

    public static final Creator<CurrencyDetectResultModel> CREATOR = new Creator<CurrencyDetectResultModel>() {
        @Override
        public CurrencyDetectResultModel createFromParcel(Parcel in) {
            return new CurrencyDetectResultModel(in);
        }

        @Override
        public CurrencyDetectResultModel[] newArray(int size) {
            return new CurrencyDetectResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDenomination() {
        return currencyDenomination;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * May be null when the JSON had no hasdetail key or when the parcel marker was 0.
     */
    public Integer getHasdetail() {
        return hasdetail;
    }

    public String getYear() {
        return year;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyDenomination(String currencyDenomination) {
        this.currencyDenomination = currencyDenomination;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setHasdetail(Integer hasdetail) {
        this.hasdetail = hasdetail;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyName);
        dest.writeString(currencyCode);
        dest.writeString(currencyDenomination);
        dest.writeString(year);
        // The marker is needed because writeInt takes an int, and unboxing a null Integer here
        // would throw a NullPointerException.
        if (hasdetail == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hasdetail);
        }

    }
}
