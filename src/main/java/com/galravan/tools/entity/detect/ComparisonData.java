/*
 * Groups an icon, a name and a before and after image into one item. The icon and both images are
 * typed as Object, so any value can be stored, and nothing here checks its type; readers must cast
 * to whatever was stored. The fields are public and are also reachable through the accessors.
 */
package com.galravan.tools.entity.detect;

public class ComparisonData {
    public Object icon;
    public String name;
    public Object beforeImage;
    public Object afterImage;

    public ComparisonData(Object icon, String name, Object beforeImage, Object afterImage) {
        this.icon = icon;
        this.name = name;
        this.beforeImage = beforeImage;
        this.afterImage = afterImage;
    }

    public Object getAfterImage() {
        return afterImage;
    }

    public Object getBeforeImage() {
        return beforeImage;
    }

    public Object getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setAfterImage(Object afterImage) {
        this.afterImage = afterImage;
    }

    public void setBeforeImage(Object beforeImage) {
        this.beforeImage = beforeImage;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
