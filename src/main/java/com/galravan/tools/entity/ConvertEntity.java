/*
 * Abstract description of a format conversion: a display name, source and target formats, a window
 * description and a file prompt. Subclasses supply download, which receives a Context, an info
 * string and a path. This class never calls download itself.
 */
package com.galravan.tools.entity;

import android.content.Context;

public abstract class ConvertEntity {
    private String name;
    private String source;//起源格式
    private String target;//目标格式

    private String desc;//窗口描述
    private String selectFile;//文件提示

    /**
     * Stores all five values as given, with no null or empty checks.
     */
    public ConvertEntity(String name, String source, String target, String desc, String selectFile) {
        this.name = name;
        this.source = source;
        this.target = target;
        this.desc = desc;
        this.selectFile = selectFile;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getSelectFile() {
        return selectFile;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Each subclass decides what download does with its three arguments.
     */
    public abstract void download(Context con, String info, String path);

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectFile(String selectFile) {
        this.selectFile = selectFile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
