/* Stand-in for ShapeView (com.hjq.shape), which no registry serves: the table of styleable indexes that a
   compound button's drawable helper (ui.button.ButtonTintHelper) reads from its TypedArray, one index per state
   drawable. Each Shape* compound button supplies its own indexes. */
package com.hjq.shape.styleable;

public interface IButtonDrawableStyleable {

    int buttonDrawableIndex();

    int pressedDrawableIndex();

    int checkedDrawableIndex();

    int disabledDrawableIndex();

    int focusedDrawableIndex();

    int selectedDrawableIndex();
}
