/*
 * Describes one cash record that Gson maps from JSON. Each @SerializedName fixes the exact key a
 * field is read from and written to, such as create_time for createTime. All accessors are
 * declared native.
 */
package com.belnofen.chatgpt.user.entity;

import com.google.gson.annotations.SerializedName;
import com.nmmedit.protect.NativeUtil;

public class CashEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    /**
     * Kept as a long, unlike the int id, uid and state.
     */
    @SerializedName("money")
    private long money;
    @SerializedName("state")
    private int state;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("cash_time")
    private String cashTime;
    @SerializedName("casher")
    private String casher;

    static {
        NativeUtil.classes4Init0(3);
    }

    public native String getCashTime();

    public native String getCasher();

    public native String getCreateTime();

    /**
     * Returns a boxed Integer although the field is a primitive int; getState and getUid do the
     * same, and their setters take Integer.
     */
    public native Integer getId();

    public native long getMoney();

    public native Integer getState();

    /**
     * Has no field of its own in this class, unlike every other getter here.
     */
    public native String getStateText();

    public native Integer getUid();

    public native void setCashTime(String cashTime);

    public native void setCasher(String casher);

    public native void setCreateTime(String createTime);

    public native void setId(Integer id);

    public native void setMoney(long money);

    public native void setState(Integer state);

    public native void setUid(Integer uid);
}
