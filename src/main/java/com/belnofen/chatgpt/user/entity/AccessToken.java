/*
 * Holds one access token together with the openid, nickname and avatar that go with it. Every
 * getter and setter is declared native, and the static block calls NativeUtil.classes4Init0 when
 * the class is first initialized.
 */
package com.belnofen.chatgpt.user.entity;

import com.nmmedit.protect.NativeUtil;

public class AccessToken {
    private String access_token;
    private String openid;
    private String nickname;
    private String avatar;

    static {
        NativeUtil.classes4Init0(44);
    }

    public native String getAccess_token();

    public native String getAvatar();

    public native String getNickname();

    public native String getOpenid();

    public native void setAccess_token(String access_token);

    public native void setAvatar(String avatar);

    public native void setNickname(String nickname);

    public native void setOpenid(String openid);
}
