/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: one picked or produced
 * image (its content Uri, file path when known, display name, MIME type, size in pixels and bytes). */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String path;
    public String name;
    public String type;
    public int width;
    public int height;
    public long size;
    public long time;

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Photo{name='" + name + "', uri=" + uri + ", path='" + path + "', " + width + "x" + height + '}';
    }
}
