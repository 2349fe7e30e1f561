/* Stand-in for TitleBar (com.hjq.bar), which no registry serves: receives taps on a TitleBar's left label, title
   and right label (the project's AppActivity overrides onLeftClick(View)). */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
