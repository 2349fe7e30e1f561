package com.belnofen.base.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Mixin for reading resources and system services through a context; the bodies are in
 * {@link ResourceHelper}.
 */
public interface ResourceHost {

    Context getContext();

    Drawable getDrawable(int id);

    int getColor(int id);

    Object getSystemService(Class serviceClass);
}
