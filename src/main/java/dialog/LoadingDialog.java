package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal "please wait" dialog: a spinner with a message line under it (e.g. a progress
 * percentage). setMessage may be called from any thread.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        super(context);
        int padding = dp(context, 24);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(context, 12), 0, 0);
        messageView.setText("请稍候…");
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            messageView.setText(message);
        } else {
            mainHandler.post(() -> messageView.setText(message));
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.dismiss();
        } else {
            mainHandler.post(super::dismiss);
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
