/*
 * Groups three String values named order, pay and query_url, with native getters, setters and
 * toString.
 */
package com.belnofen.chatgpt.user.entity;

import com.nmmedit.protect.NativeUtil;

public class PayInfo {
    private String order;
    private String pay;
    private String query_url;

    static {
        NativeUtil.classes4Init0(16);
    }

    public native String getOrder();

    public native String getPay();

    public native String getQuery_url();

    public native void setOrder(String order);

    public native void setPay(String pay);

    public native void setQuery_url(String query_url);

    @Override
    public native String toString();
}
