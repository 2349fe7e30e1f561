package com.belnofen.chatgpt.ui.widget.observablescrollview;

/**
 * Which way the content was last dragged when a touch ends.
 */
public enum ObservableScrollState {
    STOP,
    UP,
    DOWN
}
