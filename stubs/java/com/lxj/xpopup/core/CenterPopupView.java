/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose content sits in the middle
   of the screen, at most 86% of the screen width wide. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }
}
