/*
 * Builds the state-dependent image of a CompoundButton from styled attributes. The constructor
 * reads a base drawable, falling back to the button's current one, and optional pressed, checked,
 * disabled, focused and selected drawables; setters replace them and return this for chaining.
 * Nothing reaches the button until applyStateList runs, so call it after construction and after
 * any setter.
 */
package ui.button;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

import com.hjq.shape.styleable.IButtonDrawableStyleable;

public final class ButtonTintHelper {

    private final CompoundButton button;

    /**
     * Base image, used alone when no state drawable exists and as the state list's default; null
     * makes applyStateList do nothing.
     */
    private Drawable buttonDrawable;

    /**
     * Each state field stays null unless its attribute is present or a setter assigns it; null
     * states are left out of the list.
     */
    private Drawable pressedDrawable;

    private Drawable checkedDrawable;

    private Drawable disabledDrawable;

    private Drawable focusedDrawable;

    private Drawable selectedDrawable;

    public ButtonTintHelper(CompoundButton button, TypedArray typedArray, IButtonDrawableStyleable buttonAttrs) {
        this.button = button;
        // When the base attribute is absent, the button's current drawable becomes the base.
        this.buttonDrawable = typedArray.hasValue(buttonAttrs.buttonDrawableIndex()) ?
                typedArray.getDrawable(buttonAttrs.buttonDrawableIndex()) : CompoundButtonCompat.getButtonDrawable(button);
        if (typedArray.hasValue(buttonAttrs.pressedDrawableIndex())) {
            pressedDrawable = typedArray.getDrawable(buttonAttrs.pressedDrawableIndex());
        }
        if (typedArray.hasValue(buttonAttrs.checkedDrawableIndex())) {
            checkedDrawable = typedArray.getDrawable(buttonAttrs.checkedDrawableIndex());
        }
        if (typedArray.hasValue(buttonAttrs.disabledDrawableIndex())) {
            disabledDrawable = typedArray.getDrawable(buttonAttrs.disabledDrawableIndex());
        }
        if (typedArray.hasValue(buttonAttrs.focusedDrawableIndex())) {
            focusedDrawable = typedArray.getDrawable(buttonAttrs.focusedDrawableIndex());
        }
        if (typedArray.hasValue(buttonAttrs.selectedDrawableIndex())) {
            selectedDrawable = typedArray.getDrawable(buttonAttrs.selectedDrawableIndex());
        }
    }

    public Drawable getButtonDrawable() {
        return buttonDrawable;
    }

    public Drawable getCheckedDrawable() {
        return checkedDrawable;
    }

    public Drawable getDisabledDrawable() {
        return disabledDrawable;
    }

    public Drawable getFocusedDrawable() {
        return focusedDrawable;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public Drawable getPressedDrawable() {
        return pressedDrawable;
    }

    public ButtonTintHelper setButtonDrawable(Drawable buttonDrawable) {
        // Slots holding the same object as the old base, compared by reference, move to the new
        // base; distinct ones stay. If checked was old base A and B is set, checked becomes B
        // while a separate pressed P stays. With a null old base, every unset slot matches and
        // takes B.
        if (pressedDrawable == this.buttonDrawable) {
            pressedDrawable = buttonDrawable;
        }
        if (checkedDrawable == this.buttonDrawable) {
            checkedDrawable = buttonDrawable;
        }
        if (disabledDrawable == this.buttonDrawable) {
            disabledDrawable = buttonDrawable;
        }
        if (focusedDrawable == this.buttonDrawable) {
            focusedDrawable = buttonDrawable;
        }
        if (selectedDrawable == this.buttonDrawable) {
            selectedDrawable = buttonDrawable;
        }
        // Assigned last because the comparisons above need the old base.
        this.buttonDrawable = buttonDrawable;
        return this;
    }

    public ButtonTintHelper setPressedDrawable(Drawable pressedDrawable) {
        this.pressedDrawable = pressedDrawable;
        return this;
    }

    public ButtonTintHelper setCheckedDrawable(Drawable checkedDrawable) {
        this.checkedDrawable = checkedDrawable;
        return this;
    }

    public ButtonTintHelper setDisabledDrawable(Drawable disabledDrawable) {
        this.disabledDrawable = disabledDrawable;
        return this;
    }

    public ButtonTintHelper setFocusedDrawable(Drawable focusedDrawable) {
        this.focusedDrawable = focusedDrawable;
        return this;
    }

    public ButtonTintHelper setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        return this;
    }

    public void applyStateList() {
        if (buttonDrawable == null) {
            return;
        }
        Drawable resultDrawable = buttonDrawable;
        // With no state drawable set, the base is installed directly without a StateListDrawable.
        if (pressedDrawable != null || checkedDrawable != null || disabledDrawable != null
                || focusedDrawable != null || selectedDrawable != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            resultDrawable = stateListDrawable;
            // The first entry whose states all match wins, so this order is priority: a pressed
            // and checked button shows the pressed drawable.
            if (pressedDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            if (checkedDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            }
            if (disabledDrawable != null) {
                // The negated attribute matches when the button is disabled.
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }
            if (focusedDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            }
            if (selectedDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            }
            // An empty state set matches anything, so added last it is the default when no entry
            // above matches.
            stateListDrawable.addState(new int[0], buttonDrawable);
        }
        button.setButtonDrawable(resultDrawable);
    }

}
