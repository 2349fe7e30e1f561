/*
 * Wraps the system ClipboardManager to copy plain text and to read or test for it. copyText
 * reports failures through Toaster, while the two readers let any exception reach the caller.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.hjq.toast.Toaster;

public class ClipboardUtils {
    private ClipboardUtils() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copyText(Context context, String content) {
        // Any Throwable, including a missing clipboard service, is caught here, printed and passed
        // to Toaster.show, so copyText never throws.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Sets a new clip with an empty label holding content as plain text, replacing
            // whatever was on the clipboard.
            ClipData clip = ClipData.newPlainText("", content);
            cmb.setPrimaryClip(clip);
        } catch (Throwable e) {
            e.printStackTrace();
            Toaster.show("复制失败：" + e);
        }
    }

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipDescription primaryClipDescription = cmb.getPrimaryClipDescription();
        ClipData primaryClip = cmb.getPrimaryClip();
        // Returns the first item's text only when a clip exists and its description lists
        // text/plain; otherwise returns the empty string.
        if (primaryClip != null && primaryClipDescription != null && primaryClipDescription.hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return primaryClip.getItemAt(0).getText();
        } else {
            return "";
        }
    }

    public static boolean hasClipboardText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipDescription primaryClipDescription = cmb.getPrimaryClipDescription();
        ClipData primaryClip = cmb.getPrimaryClip();
        // Uses the same check as getClipboardText, so true means getClipboardText would take its
        // first-item branch at that moment.
        if (primaryClip != null && primaryClipDescription != null
                && primaryClipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return true;
        } else {
            return false;
        }
    }
}
