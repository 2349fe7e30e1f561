package com.belnofen.base.action;

import android.content.Context;
import android.content.Intent;

/**
 * Mixin for screens and fragments that start other activities from their context; the bodies are
 * in {@link ActivityNavigator}.
 */
public interface BaseAccessor {

    Context getContext();

    void startActivity(Intent intent);

    void startActivity(Class activityClass);
}
