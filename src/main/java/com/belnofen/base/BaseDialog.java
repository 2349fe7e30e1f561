package com.belnofen.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog built by its {@link Builder}: the builder holds the content view, makes the dialog on
 * first show and keeps it until dismissed.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private View contentView;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public BaseDialog create() {
            BaseDialog baseDialog = new BaseDialog(context);
            if (contentView != null) {
                baseDialog.setContentView(contentView);
            }
            return baseDialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                dialog = create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
