/*
 * Callback contract for shortcut handling: subclasses get a pin result with status, held-state
 * changes, and a create-shortcut request with a Context.
 */
package com.dratador.shortcut.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ShortcutCallback {
    public abstract void onResult(boolean isPined, int status, @NonNull ShortcutResult result);

    public abstract void onStateChanged(boolean isHeld);

    public abstract void createShortcut(@NonNull Context context, int status, @NonNull ShortcutResult result);
}
