/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the listener a confirm popup calls
   when its confirm button is pressed. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
