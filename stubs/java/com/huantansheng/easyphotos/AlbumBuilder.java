/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: settings of the album
 * picker started by EasyPhotos.createAlbum; start() opens the system image picker (see AlbumPicker). */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class AlbumBuilder {
    final Activity activity;
    final ImageEngine imageEngine;
    int count = 1;
    boolean menuEnabled = true;
    String fileProviderAuthority;

    AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** Most images that can be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setMenuEnabled(boolean enabled) {
        this.menuEnabled = enabled;
        return this;
    }

    /** FileProvider authority for taken pictures (the system picker takes none). */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public void start(SelectCallback callback) {
        AlbumPicker.start(activity, count, callback);
    }
}
