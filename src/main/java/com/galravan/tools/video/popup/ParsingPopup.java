/*
 * Bottom sheet from the XPopup library that shows the popup_parsing layout, no taller than 80% of
 * the screen height. Its lifecycle overrides only call the base class.
 */
package com.galravan.tools.video.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ParsingPopup extends BottomPopupView {

    public ParsingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_parsing;
    }

    @Override
    public int getMaxHeight() {
        // The height cap is 0.8 times the value of XPopupUtils.getScreenHeight, truncated. For example,
        // 2000 gives 1600.
        return (int)(XPopupUtils.getScreenHeight(getContext())*0.8f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

}
