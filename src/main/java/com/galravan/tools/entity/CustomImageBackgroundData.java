package com.galravan.tools.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A background picture the user added (its file path), stored with LitePal.
 */
public class CustomImageBackgroundData extends LitePalSupport {
    private String imagePath;

    public CustomImageBackgroundData() {
    }

    public CustomImageBackgroundData(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
