/*
 * Callback interface for a dialog's cancel, dismiss and show events.
 */
package dialog;

import android.content.DialogInterface;

public interface DialogCancelListener {
    void onCancel();

    void onDismiss(DialogInterface dialog);

    void onShow(DialogInterface dialog);

}
