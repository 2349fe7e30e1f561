/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the options an XPopup.Builder collects
   and hands to the popup it builds (BasePopupView.popupInfo). */
package com.lxj.xpopup.core;

import android.content.res.Resources;

import com.lxj.xpopup.interfaces.PopupCallback;

public class PopupInfo {
    /** Corner radius in px used by the built-in popups and read by project popups for their backgrounds. */
    public float borderRadius = 15 * Resources.getSystem().getDisplayMetrics().density;
    /** Back key closes the popup (Builder.dismissOnBackPressed). */
    public boolean dismissOnBackPressed = true;
    /** A tap outside the popup's content closes it (Builder.dismissOnTouchOutside). */
    public boolean dismissOnTouchOutside = true;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Lifecycle callback (Builder.setPopupCallback). */
    public PopupCallback popupCallback;
    /*
     * Builder switches whose meaning the callers do not show (only minified names are used). They are
     * kept so the values can be inspected, and have no effect on how this stand-in shows a popup.
     */
    public Boolean optionOooo0oo;
    public Boolean optionOooooo;
    public Boolean optionOoooO00;
    public Boolean optionOoooOOo;
    public Boolean optionOoooOoo;
}
