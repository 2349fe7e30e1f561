/*
 * Mutable holder for a name, a description and a float grade. The constructor sets all three
 * without checks, and the setters can replace any of them later.
 */
package com.galravan.tools.entity;

public class ComponentWidgetTextData {
    private String name;
    private String desc;
    private float grade;
    public ComponentWidgetTextData(String name, String desc, float grade) {
        this.name = name;
        this.desc = desc;
        this.grade = grade;
    }

    public String getDesc() {
        return desc;
    }

    public float getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }
}
