/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: a colour wheel made of dots
   (drawn by a ColorWheelRenderer). Touching a dot picks its hue and saturation; the lightness and alpha sliders,
   the hex edit field and the preview swatches attached to it follow the colour and can change it too. Up to five
   colour slots are kept; the selected slot holds the current colour. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.renderer.ColorWheelRenderer.ColorCircle;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(WHEEL_TYPE.FLOWER);
    private int density = 10;
    private float hue;
    private float saturation;
    private float lightness = 1f;
    private float alpha = 1f;
    private boolean showBorder;

    private Integer[] colors = {null, null, null, null, null};
    private int colorSelection;

    private List<ColorCircle> circles = Collections.emptyList();
    private final Paint selectionFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private Integer colorEditTextColor;
    private boolean updatingEdit;
    private LinearLayout colorPreview;

    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionStroke.setStyle(Paint.Style.STROKE);
        selectionStroke.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        selectionStroke.setColor(Color.DKGRAY);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        if (renderer != null) {
            this.renderer = renderer;
            invalidate();
        }
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Sets the colour slots and which one is selected; the selected slot's colour becomes the current
     *  colour. */
    public void setInitialColors(Integer[] initialColors, Integer selectedIndex) {
        colors = new Integer[Math.max(5, initialColors == null ? 0 : initialColors.length)];
        if (initialColors != null) {
            System.arraycopy(initialColors, 0, colors, 0, initialColors.length);
        }
        colorSelection = selectedIndex == null ? 0 : Math.max(0, Math.min(selectedIndex, colors.length - 1));
        Integer color = colors[colorSelection];
        setColorInternal(color == null ? Color.WHITE : color, false);
    }

    /** Shows one swatch per colour slot in the given layout (each child holds an ImageView); tapping a swatch
     *  selects that slot. */
    public void setColorPreview(LinearLayout previewLayout, Integer selectedIndex) {
        colorPreview = previewLayout;
        if (selectedIndex != null) {
            colorSelection = Math.max(0, Math.min(selectedIndex, colors.length - 1));
        }
        if (previewLayout == null) {
            return;
        }
        for (int i = 0; i < previewLayout.getChildCount(); i++) {
            final int slot = i;
            previewLayout.getChildAt(i).setOnClickListener(v -> {
                colorSelection = slot;
                Integer color = slot < colors.length ? colors[slot] : null;
                if (color != null) {
                    setColorInternal(color, true);
                } else {
                    updatePreview();
                }
            });
        }
        updatePreview();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    public void setColorEdit(EditText editText) {
        colorEdit = editText;
        if (editText == null) {
            return;
        }
        editText.setVisibility(View.VISIBLE);
        if (colorEditTextColor != null) {
            editText.setTextColor(colorEditTextColor);
        }
        updateEdit();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingEdit) {
                    return;
                }
                String text = s.toString().trim();
                if (!text.startsWith("#")) {
                    text = "#" + text;
                }
                if (text.length() != 7 && text.length() != 9) {
                    return;
                }
                try {
                    int color = Color.parseColor(text);
                    if (color != getSelectedColor()) {
                        setColorInternal(color, true);
                    }
                } catch (IllegalArgumentException ignored) {
                    // not a complete colour yet
                }
            }
        });
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /** Adds a listener told about the colour picked when a touch ends. */
    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        if (listener != null) {
            selectedListeners.add(listener);
        }
    }

    /** Adds a listener told about every colour change. */
    public void addOnColorChangedListener(OnColorChangedListener listener) {
        if (listener != null) {
            changedListeners.add(listener);
        }
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    public Integer[] getAllColors() {
        return colors;
    }

    /** Called by the lightness slider. */
    public void setLightness(float lightness) {
        this.lightness = clamp(lightness);
        onColorChanged(lightnessSlider);
    }

    /** Called by the alpha slider. */
    public void setAlphaValue(float alpha) {
        this.alpha = clamp(alpha);
        onColorChanged(alphaSlider);
    }

    private void setColorInternal(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        if (notify) {
            onColorChanged(null);
        } else {
            colors[colorSelection] = getSelectedColor();
            refreshAttachedViews(null);
        }
    }

    private void onColorChanged(View source) {
        int color = getSelectedColor();
        colors[colorSelection] = color;
        refreshAttachedViews(source);
        for (OnColorChangedListener listener : changedListeners) {
            listener.onColorChanged(color);
        }
    }

    private void refreshAttachedViews(View source) {
        int color = getSelectedColor();
        if (lightnessSlider != null && source != lightnessSlider) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null && source != alphaSlider) {
            alphaSlider.setColor(color);
        }
        updateEdit();
        updatePreview();
        invalidate();
    }

    private void updateEdit() {
        if (colorEdit == null) {
            return;
        }
        String text = Utils.getHexString(getSelectedColor(), alphaSlider != null);
        if (!text.contentEquals(colorEdit.getText())) {
            updatingEdit = true;
            colorEdit.setText(text);
            updatingEdit = false;
        }
    }

    private void updatePreview() {
        if (colorPreview == null) {
            return;
        }
        for (int i = 0; i < colorPreview.getChildCount(); i++) {
            View child = colorPreview.getChildAt(i);
            ImageView image = findImage(child);
            Integer color = i < colors.length ? colors[i] : null;
            if (image != null) {
                image.setImageDrawable(new ColorDrawable(color == null ? Color.TRANSPARENT : color));
            }
            child.setSelected(i == colorSelection);
            child.setAlpha(i == colorSelection ? 1f : 0.6f);
        }
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private float wheelRadius() {
        float half = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // radius + outer dot radius must fit in half: r + r/(density-1)*0.75 = half
        float outer = renderer.outerDotRadius(1f, density);
        return Math.max(0f, half / (1f + outer));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else {
            size = Math.min(width, height);
        }
        if (size == 0) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        circles = renderer.draw(canvas, cx, cy, radius, density, lightness, alpha);

        ColorCircle selected = nearest(hue, saturation);
        if (selected != null) {
            selectionFill.setColor(getSelectedColor());
            float r = selected.radius * 1.4f;
            canvas.drawCircle(selected.x, selected.y, r, selectionFill);
            selectionStroke.setColor(showBorder ? Color.DKGRAY : Color.WHITE);
            canvas.drawCircle(selected.x, selected.y, r, selectionStroke);
        }
    }

    private ColorCircle nearest(float h, float s) {
        ColorCircle best = null;
        double bestDistance = Double.MAX_VALUE;
        double hx = s * Math.cos(Math.toRadians(h));
        double hy = s * Math.sin(Math.toRadians(h));
        for (ColorCircle circle : circles) {
            double cx = circle.saturation * Math.cos(Math.toRadians(circle.hue));
            double cy = circle.saturation * Math.sin(Math.toRadians(circle.hue));
            double d = (cx - hx) * (cx - hx) + (cy - hy) * (cy - hy);
            if (d < bestDistance) {
                bestDistance = d;
                best = circle;
            }
        }
        return best;
    }

    private ColorCircle nearestTo(float x, float y) {
        ColorCircle best = null;
        float bestDistance = Float.MAX_VALUE;
        for (ColorCircle circle : circles) {
            float d = (circle.x - x) * (circle.x - x) + (circle.y - y) * (circle.y - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = circle;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                getParent().requestDisallowInterceptTouchEvent(true);
                ColorCircle circle = nearestTo(event.getX(), event.getY());
                if (circle != null && (circle.hue != hue || circle.saturation != saturation)) {
                    hue = circle.hue;
                    saturation = circle.saturation;
                    onColorChanged(null);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int color = getSelectedColor();
                for (OnColorSelectedListener listener : selectedListeners) {
                    listener.onColorSelected(color);
                }
                performClick();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
