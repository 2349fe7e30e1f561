package action;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows short toasts for an activity (any Context) or for a fragment (through the context it is attached to).
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Fragment fragment, CharSequence msg) {
        if (fragment == null) {
            return;
        }
        // A fragment that is not attached has no context: nothing to show then.
        show(fragment.getContext(), msg);
    }
}
