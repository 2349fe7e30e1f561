package com.galravan.tools.entity;

/**
 * One favourite tool, kept as JSON by CollectManager: its title, the position it was collected
 * from, and an icon resource (0 when none is set).
 */
public class CollectData {
    private String name;
    private int type;
    private int icon;

    public CollectData(String name) {
        this.name = name;
    }

    public CollectData(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
