package com.galravan.tools.entity;

/**
 * One line of a work log shown in a list.
 */
public class LogData {
    private final String msg;

    public LogData(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
