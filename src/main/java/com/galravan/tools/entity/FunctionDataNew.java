/*
 * Smaller mutable holder of a name, an icon id and a VIP flag. With the two-argument constructor
 * the icon stays 0.
 */
package com.galravan.tools.entity;

public class FunctionDataNew {
    private String name;
    private int icon;
    private boolean isVip;

    public FunctionDataNew(String name, int icon, boolean isVip) {
        this.name = name;
        this.icon = icon;
        this.isVip = isVip;
    }

    public FunctionDataNew(String name, boolean isVip) {
        this.name = name;
        this.isVip = isVip;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
