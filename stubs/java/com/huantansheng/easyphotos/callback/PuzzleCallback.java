/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: result of the puzzle (the
 * joined image). */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public abstract class PuzzleCallback {
    public abstract void onResult(Photo photo);

    /** The puzzle was abandoned (or could not be made). */
    public abstract void onCancel();
}
