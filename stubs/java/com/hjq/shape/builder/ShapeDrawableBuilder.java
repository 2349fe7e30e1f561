/* Stand-in for ShapeView (com.hjq.shape), which no registry serves: the drawable builder behind every Shape* view.
   It keeps the shape settings the callers make (solid colour, pressed colour, corner radius) and, on intoBackground(),
   really sets a GradientDrawable (or a pressed/normal StateListDrawable) as the view's background. */
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private Integer solidPressedColor;
    private float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        // A plain colour background given in the layout becomes the starting fill.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            solidColor = ((ColorDrawable) background).getColor();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Fill colour while the view is pressed. */
    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        solidPressedColor = color;
        return this;
    }

    /** Corner radius in pixels for all four corners. */
    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    private Drawable buildBackgroundDrawable() {
        GradientDrawable normal = createShape(solidColor);
        if (solidPressedColor == null) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, createShape(solidPressedColor));
        states.addState(new int[0], normal);
        return states;
    }

    /** Applies the current settings: the view gets a freshly built shape as its background. */
    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
