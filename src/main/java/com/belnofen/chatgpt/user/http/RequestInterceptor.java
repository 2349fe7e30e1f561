/*
 * Plugs into OkHttp as an Interceptor: a client that has it installed calls intercept for each
 * call, and the okhttp3.Response it returns is what that call receives.
 */
package com.belnofen.chatgpt.user.http;

import com.nmmedit.protect.NativeUtil;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * 请求拦截器
 */

public class RequestInterceptor implements Interceptor {

    static {
        NativeUtil.classes4Init0(262);
    }

    /**
     * Written with its full package name because this package has its own Response class.
     */
    @Override
    public native okhttp3.Response intercept(Chain chain) throws IOException;
}
