package com.galravan.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares text through the system share sheet.
 */
public class ShareUtils {

    /** title is the share sheet's title (may be empty). */
    public static void shareText(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
