/*
 * Stand-in for SubtitleCollapsingToolbarLayout (collapsingtoolbarlayout-subtitle), which no
 * registry serves: Material's CollapsingToolbarLayout with a subtitle, shown in a line under the
 * title, at the bar's bottom (the toolbar's own subtitle line would share its width with the view
 * that CollapsingToolbarLayout puts across the toolbar, which leaves it none).
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private TextView subtitleView;

    public SubtitleCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubtitle(CharSequence subtitle) {
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            subtitleView.setTextSize(12);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            params.setMarginStart(getExpandedTitleMarginStart());
            addView(subtitleView, params);
        }
        subtitleView.setText(subtitle);
    }
}
