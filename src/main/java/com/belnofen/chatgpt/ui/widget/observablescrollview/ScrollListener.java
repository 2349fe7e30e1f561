package com.belnofen.chatgpt.ui.widget.observablescrollview;

/**
 * Scroll events of an {@link ObservableScrollView}.
 */
public interface ScrollListener {
    /** A touch ended; the state tells the direction of the last drag. */
    void onScrollChanged(ObservableScrollState scrollState);

    /** The content moved to y; firstScroll is true for the first move of a drag. */
    void onScroll(int y, boolean firstScroll, boolean dragging);

    /** A finger went down on the view. */
    void onDownMotionEvent();
}
