package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.Context;

import java.util.List;

/**
 * One step of reading a multi-select picker result (ClipData): adds the local path of the item's
 * URI to the caller's list (resolved like FileUriReader) and returns the next index
 * ({@code index + step}), which the caller's loop continues with.
 */
public class ClipDataLoader {

    private ClipDataLoader() {
    }

    public static int loadItem(ClipData.Item item, Context context, List<String> paths, int index, int step) {
        if (item != null) {
            FileUriReader.addUri(item.getUri(), context, paths);
        }
        return index + step;
    }

    public static int loadClipItem(ClipData.Item item, Context context, List<String> paths, int index, int step) {
        return loadItem(item, context, paths, index, step);
    }

    public static int load(ClipData.Item item, Context context, List<String> paths, int index, int step) {
        return loadItem(item, context, paths, index, step);
    }

    public static int addPath(ClipData.Item item, Context context, List<String> paths, int index, int step) {
        return loadItem(item, context, paths, index, step);
    }

    public static int addItemPath(ClipData.Item item, Context context, List<String> paths, int index, int step) {
        return loadItem(item, context, paths, index, step);
    }
}
