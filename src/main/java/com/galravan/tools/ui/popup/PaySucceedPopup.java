/*
 * Shows a centered confirmation popup for a finished payment, with one view that closes it on
 * click; it keeps no state and reports nothing back.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PaySucceedPopup extends CenterPopupView {

    public PaySucceedPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pay_succeed;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.dismiss).setOnClickListener(v -> dismiss());
    }
}
