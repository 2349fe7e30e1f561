/*
 * Carries one coupon as Gson reads it from JSON. Every field is a String, including the ids, the
 * times, price_number and actived, so any number, date or flag arrives as text. Each
 * @SerializedName value fixes the JSON key, so a field can be renamed without breaking the
 * mapping, but changing the annotation value breaks it. The accessors and toString are declared
 * native.
 */
package com.belnofen.chatgpt.user.entity;

import com.google.gson.annotations.SerializedName;
import com.nmmedit.protect.NativeUtil;

public class CouponEntity {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "active_time")
    private String activeTime;
    /**
     * Stored as text rather than as a boolean.
     */
    @SerializedName(value = "actived")
    private String actived;
    @SerializedName(value = "coupon_group")
    private String couponGroup;
    @SerializedName(value = "coupon_name")
    private String couponName;
    @SerializedName(value = "coupon_id")
    private String couponId;

    @SerializedName(value = "create_time")
    private String createTime;

    /**
     * The price is kept as a String, so comparing or adding prices needs a parse first.
     */
    @SerializedName(value = "price_number")
    private String priceNumber;

    @SerializedName(value = "shop_id")
    private String shopId;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "uid")
    private String uid;

    static {
        NativeUtil.classes4Init0(6);
    }

    public native String getActiveTime();

    public native String getActived();

    public native String getCouponGroup();

    public native String getCouponId();

    public native String getCouponName();

    public native String getCreateTime();

    public native String getId();

    public native String getPriceNumber();

    public native String getShopId();

    public native String getType();

    public native String getUid();

    public native void setActiveTime(String activeTime);

    public native void setActived(String actived);

    public native void setCouponGroup(String couponGroup);

    public native void setCouponId(String couponId);

    public native void setCouponName(String couponName);

    public native void setCreateTime(String createTime);

    public native void setId(String id);

    public native void setPriceNumber(String priceNumber);

    public native void setShopId(String shopId);

    public native void setType(String type);

    public native void setUid(String uid);

    @Override
    public native String toString();
}
