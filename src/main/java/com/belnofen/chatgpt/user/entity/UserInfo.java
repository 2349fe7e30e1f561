/*
 * Holds one user's profile: id, nick, user, login token and access_token, email, phone, avatar,
 * the qqid and wxid values with their nicknames, VIP status, money and invitation totals. Apart
 * from vipType, every field starts at Java's default of null or zero until it is set. The
 * accessors and toString are declared native, and the static block calls NativeUtil.classes4Init0
 * when the class loads.
 */
package com.belnofen.chatgpt.user.entity;

import com.nmmedit.protect.NativeUtil;

public class UserInfo {
    /**
     * A long, as are money and invitation_money, so values beyond the int range fit.
     */
    private long id;
    private String nick;
    private String user;
    /**
     * Kept apart from access_token; each of the two has its own getter and setter.
     */
    private String token;
    private String email;
    private String avatar;
    private String qqid;
    private String wxid;
    private String qq_nick;
    private String wx_nick;
    /**
     * Stored as an int, separate from the vipType label and the vipTime string.
     */
    private int vip;
    private long money;
    private String vipTime;
    private String phone;

    /**
     * Starts as the fixed label 普通用户 (ordinary user), so the field already holds a value before
     * any setter runs.
     */
    private String vipType = "普通用户";
    private String access_token;

    private long invitation_money;
    private int invitation_num;

    private int distributor;
    private int higher;

    static {
        NativeUtil.classes4Init0(175);
    }

    public native String getAccess_token();

    public native String getAvatar();

    public native int getDistributor();

    public native String getEmail();

    public native int getHigher();

    public native long getId();

    public native long getInvitation_money();

    public native int getInvitation_num();

    public native long getMoney();

    public native String getNick();

    public native String getPhone();

    public native String getQq_nick();

    public native String getQqid();

    public native String getToken();

    public native String getUser();

    public native int getVip();

    public native String getVipTime();

    public native String getVipType();

    public native String getWx_nick();

    public native String getWxid();

    public native void setAccess_token(String access_token);

    public native void setAvatar(String avatar);

    public native void setDistributor(int distributor);

    public native void setEmail(String email);

    public native void setHigher(int higher);

    public native void setId(long id);

    public native void setInvitation_money(long invitation_money);

    public native void setInvitation_num(int invitation_num);

    public native void setMoney(long money);

    public native void setNick(String nick);

    public native void setPhone(String phone);

    public native void setQq_nick(String qq_nick);

    public native void setQqid(String qqid);

    public native void setToken(String token);

    public native void setUser(String user);

    public native void setVip(int vip);

    public native void setVipTime(String vipTime);

    public native void setVipType(String vipType);

    public native void setWx_nick(String wx_nick);

    public native void setWxid(String wxid);

    @Override
    public native String toString();
}
