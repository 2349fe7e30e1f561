package com.dratador.shortcut.core;

/**
 * The outcome of one request to pin a home-screen shortcut, handed to a {@link ShortcutCallback}.
 */
public class ShortcutResult {
}
