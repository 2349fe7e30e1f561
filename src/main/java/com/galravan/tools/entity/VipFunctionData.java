/*
 * Pairs a name with a boolean isClickTips flag; the constructor sets both, setters can change
 * both, and nothing is computed.
 */
package com.galravan.tools.entity;

public class VipFunctionData {
    private String name;
    private boolean isClickTips;

    public VipFunctionData(String name, boolean isClickTips) {
        this.name = name;
        this.isClickTips = isClickTips;
    }

    public String getName() {
        return name;
    }

    public boolean isClickTips() {
        return isClickTips;
    }

    public void setClickTips(boolean clickTips) {
        isClickTips = clickTips;
    }

    public void setName(String name) {
        this.name = name;
    }
}
