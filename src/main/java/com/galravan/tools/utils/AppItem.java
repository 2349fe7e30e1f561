/*
 * Holds the data for one app entry (name, title, subtitle, description, icon, url, a selection
 * flag, an enabled flag and a numeric weight) with plain getters and setters and no logic of its
 * own; subtitle, url and enabled are public fields, and url also has accessors.
 */
package com.galravan.tools.utils;

import android.graphics.drawable.Drawable;

//应用元数据
public class AppItem {
    private String name;
    private String title;
    public String subtitle;
    private Drawable icon;
    public String url;
    private String description;
    /**
     * Starts false and changes only through setSelected; nothing here links it to enabled.
     */
    private boolean selected = false;
    public boolean enabled = false;

    /**
     * Stored exactly as given; no range is applied here.
     */
    private double weight;

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
