package com.galravan.tools.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A daily reminder time (hour and minute), stored with LitePal; its id keys the alarm.
 */
public class TimerTaskData extends LitePalSupport {
    private int id;
    private int hour;
    private int min;

    public TimerTaskData() {
    }

    public TimerTaskData(int hour, int min) {
        this.hour = hour;
        this.min = min;
    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }
}
