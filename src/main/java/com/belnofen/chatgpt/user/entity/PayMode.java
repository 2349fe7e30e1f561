/*
 * Describes one payment mode with an id, a name and an array of channel strings. Response carries
 * a List of these in its payMode field. The accessors and toString are declared native.
 */
package com.belnofen.chatgpt.user.entity;

import com.nmmedit.protect.NativeUtil;

public class PayMode {
    private String id;
    private String name;
    private String[] channels;

    static {
        NativeUtil.classes4Init0(171);
    }

    public native String[] getChannels();

    public native String getId();

    public native String getName();

    public native void setChannels(String[] channels);

    public native void setId(String id);

    public native void setName(String name);

    @Override
    public native String toString();
}
