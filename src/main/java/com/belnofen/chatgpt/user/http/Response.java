/*
 * Wraps a response made of a numeric code, a pass flag, a msg text and a payload of type T. Next
 * to the generic data it carries fixed lists of PayMode and Shop entries. Its accessors and
 * toString are declared native. It shares its simple name with okhttp3.Response, which
 * RequestInterceptor therefore names with its full package.
 */
package com.belnofen.chatgpt.user.http;

import com.nmmedit.protect.NativeUtil;
import com.belnofen.chatgpt.user.entity.PayMode;
import com.belnofen.chatgpt.user.entity.Shop;

import java.util.List;

/**
 * 响应类型
 * @param <T>
 */

public class Response<T> {
    private int code;
    /**
     * T is erased at run time, so the payload type cannot be learned from the object itself;
     * whatever fills this field needs the full generic type supplied separately.
     */
    private T data;
    private boolean pass;
    private String msg;
    private List<PayMode> payMode;
    private List<Shop> shops;

    static {
        NativeUtil.classes4Init0(146);
    }

    public native int getCode();

    public native T getData();

    public native String getMsg();

    public native List<PayMode> getPayMode();

    public native List<Shop> getShops();

    public native boolean isPass();

    public native void setCode(int code);

    public native void setData(T data);

    public native void setMsg(String msg);

    public native void setPass(boolean pass);

    public native void setPayMode(List<PayMode> payMode);

    public native void setShops(List<Shop> shops);

    @Override
    public native String toString();
}
