package com.belnofen.base.action;

import android.view.View;

/**
 * Mixin for finding views and handing their clicks to one listener; the bodies are in
 * {@link ViewClickHelper}.
 */
public interface ViewAccessor extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    void setOnClickListener(int... ids);

    void setOnClickListener(View... views);

    void setOnClickListener(View.OnClickListener listener, int... ids);

    void setOnClickListener(View.OnClickListener listener, View... views);
}
