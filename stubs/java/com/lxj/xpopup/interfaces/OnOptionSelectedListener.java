/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the listener a list popup calls with
   the position and text of the row the user picked. */
package com.lxj.xpopup.interfaces;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, String text);
}
