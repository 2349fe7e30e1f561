/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the entry point. XPopup.Builder collects
   options (PopupInfo) and builds a custom popup (asCustom) or a built-in one (asConfirm, asLoading,
   asCenterList); callers then call show() on the result. The switches whose meaning the callers do not show
   keep the minified names the project calls them by. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnOptionSelectedListener;
import com.lxj.xpopup.interfaces.PopupCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Back key closes the popup (default true). */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** A tap outside the popup's content closes it (default true). */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Switch whose meaning the callers do not show; stored only. */
        public Builder Oooo0oo(boolean value) {
            popupInfo.optionOooo0oo = value;
            return this;
        }

        /** Switch whose meaning the callers do not show; stored only. */
        public Builder Oooooo(boolean value) {
            popupInfo.optionOooooo = value;
            return this;
        }

        /** Switch whose meaning the callers do not show; stored only. */
        public Builder OoooO00(boolean value) {
            popupInfo.optionOoooO00 = value;
            return this;
        }

        /** Switch whose meaning the callers do not show; stored only. */
        public Builder OoooOOo(boolean value) {
            popupInfo.optionOoooOOo = value;
            return this;
        }

        /** Switch whose meaning the callers do not show; stored only. */
        public Builder OoooOoo(boolean value) {
            popupInfo.optionOoooOoo = value;
            return this;
        }

        /** Corner radius in px of the popup's background. */
        public Builder borderRadius(float radius) {
            popupInfo.borderRadius = radius;
            return this;
        }

        /** Lifecycle callback of the popup. */
        public Builder setPopupCallback(PopupCallback callback) {
            popupInfo.popupCallback = callback;
            return this;
        }

        /** Gives the popup this builder's options; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copyInfo();
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            popup.popupInfo = copyInfo();
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.popupInfo = copyInfo();
            return popup;
        }

        /** List popup: a title and one row per item; a tap reports (position, text) to the listener. */
        public BasePopupView asCenterList(CharSequence title, String[] data, OnOptionSelectedListener listener) {
            CenterListPopupView popup = new CenterListPopupView(context, title, data, listener);
            popup.popupInfo = copyInfo();
            return popup;
        }

        private PopupInfo copyInfo() {
            PopupInfo info = new PopupInfo();
            info.borderRadius = popupInfo.borderRadius;
            info.dismissOnBackPressed = popupInfo.dismissOnBackPressed;
            info.dismissOnTouchOutside = popupInfo.dismissOnTouchOutside;
            info.hasShadowBg = popupInfo.hasShadowBg;
            info.popupCallback = popupInfo.popupCallback;
            info.optionOooo0oo = popupInfo.optionOooo0oo;
            info.optionOooooo = popupInfo.optionOooooo;
            info.optionOoooO00 = popupInfo.optionOoooO00;
            info.optionOoooOOo = popupInfo.optionOoooOOo;
            info.optionOoooOoo = popupInfo.optionOoooOoo;
            return info;
        }
    }
}
