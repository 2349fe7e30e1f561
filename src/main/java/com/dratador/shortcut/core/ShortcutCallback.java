package com.dratador.shortcut.core;

import android.content.Context;

import annotation.NonNull2;

/**
 * Context and result are marked non-null; subclasses implement all three.
 */
public abstract class ShortcutCallback {
    public abstract void onResult(boolean isPined, int status, @NonNull2 ShortcutResult result);

    public abstract void onStateChanged(boolean isHeld);

    public abstract void createShortcut(@NonNull2 Context context, int status, @NonNull2 ShortcutResult result);
}
