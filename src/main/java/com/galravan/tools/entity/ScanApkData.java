package com.galravan.tools.entity;

/**
 * An installation package found on storage (its path).
 */
public class ScanApkData {
    private final String path;

    public ScanApkData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
