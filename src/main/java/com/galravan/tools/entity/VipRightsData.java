package com.galravan.tools.entity;

/**
 * One membership benefit shown on the buy page: icon, title and description.
 */
public class VipRightsData {
    private final int icon;
    private final String title;
    private final String desc;

    public VipRightsData(int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
