/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry serves: the listener of CommonPickerPopup. */
package com.lxj.xpopupext.listener;

public interface OnPickListener {
    /** The confirm button was pressed with this row selected. */
    void onItemPicked(int position, String title);

    /** The cancel button was pressed. */
    void onCancel();
}
