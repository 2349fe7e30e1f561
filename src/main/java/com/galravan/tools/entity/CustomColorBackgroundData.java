package com.galravan.tools.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A background colour the user added, stored with LitePal.
 */
public class CustomColorBackgroundData extends LitePalSupport {
    private int color;

    public CustomColorBackgroundData() {
    }

    public CustomColorBackgroundData(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
