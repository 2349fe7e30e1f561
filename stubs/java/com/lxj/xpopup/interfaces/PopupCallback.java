/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: lifecycle callback of a popup, set with
   XPopup.Builder.setPopupCallback(callback). Every method does nothing unless overridden. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class PopupCallback {
    /** After the popup's view was built and its onCreate() ran (once per creation). */
    public void onCreated(BasePopupView popupView) {
    }

    /** Just before the popup is put on screen. */
    public void beforeShow(BasePopupView popupView) {
    }

    /** After the popup is on screen. */
    public void onShow(BasePopupView popupView) {
    }

    /** Just before the popup is taken off screen. */
    public void beforeDismiss(BasePopupView popupView) {
    }

    /** After the popup was taken off screen. */
    public void onDismiss(BasePopupView popupView) {
    }

    /** Back key while shown; return true to consume it (the popup then stays). */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    /** Soft keyboard height change (never reported by this stand-in). */
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }

    /** Drag of a draggable popup (this stand-in has no dragging, so it is never called). */
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
    }
}
