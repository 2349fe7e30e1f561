/*
 * Centered popup that only shows the searching layout. ConfirmTextPopup shows it while recognition
 * runs and dismisses it afterwards.
 */
package com.galravan.tools.fontidentify.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SearchingPopup extends CenterPopupView {
    public SearchingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_font_searching;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
