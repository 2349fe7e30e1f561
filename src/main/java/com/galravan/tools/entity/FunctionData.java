/*
 * Mutable holder for a named function entry with a VIP flag plus optional title, icon, url and
 * model data. Each of the five constructors sets a different subset of these. Fields a constructor
 * does not set keep Java defaults: null for name, title, url and json, 0 for icon, and false for
 * isVip. So a caller must know which constructor built an object before relying on a getter.
 */
package com.galravan.tools.entity;

import com.belnofen.chatgpt.model.create.CreateModelData;

public class FunctionData {
    private String name;
    private String title;
    private int icon;
    private boolean isVip;
    /**
     * Typed Object, so it can hold any value; callers must cast it to whatever they stored.
     */
    private Object url;
    private CreateModelData json;

    /**
     * The only constructor that sets json; title and icon stay at null and 0.
     */
    public FunctionData(String name, Object url, CreateModelData json, boolean isVip) {
        this.name = name;
        this.url = url;
        this.json = json;
        this.isVip = isVip;
    }

    /**
     * Sets only the name and the flag, so getIcon returns 0 and all other getters return null.
     */
    public FunctionData(String name, boolean isVip) {
        this.name = name;
        this.isVip = isVip;
    }

    public FunctionData(String name, int icon, boolean isVip) {
        this.name = name;
        this.icon = icon;
        this.isVip = isVip;
    }

    public FunctionData(String name, String title, int icon, boolean isVip) {
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.isVip = isVip;
    }

    public FunctionData(String name, String title, Object url, boolean isVip) {
        this.name = name;
        this.title = title;
        this.url = url;
        this.isVip = isVip;
    }

    public int getIcon() {
        return icon;
    }

    public CreateModelData getJson() {
        return json;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Object getUrl() {
        return url;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setJson(CreateModelData json) {
        this.json = json;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * json and url are printed through their own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FunctionData{");
        sb.append("name='").append(name).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", icon=").append(icon);
        sb.append(", isVip=").append(isVip);
        sb.append(", url=").append(url);
        sb.append(", json=").append(json);
        sb.append('}');
        return sb.toString();
    }
}
