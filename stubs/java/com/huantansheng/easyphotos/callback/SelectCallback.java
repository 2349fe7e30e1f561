/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: result of the album picker. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** The picked photos; isOriginal is whether "original size" was chosen (never, here). */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
