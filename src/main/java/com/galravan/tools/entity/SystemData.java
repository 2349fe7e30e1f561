package com.galravan.tools.entity;

/**
 * A system message from the server: its text, time text and id (the last id shown is stored).
 */
public class SystemData {
    private final String msg;
    private final String time;
    private final long id;

    public SystemData(String msg, String time, long id) {
        this.msg = msg;
        this.time = time;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public long getId() {
        return id;
    }
}
