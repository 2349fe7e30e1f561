package com.galravan.tools.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field with an eye icon at its end: tapping the icon shows the password in clear
 * text, tapping again hides it. The text starts hidden. The icon is drawn in code (an eye,
 * struck through while the password is hidden) in the current hint colour.
 */
public class PasswordEditText extends AppCompatEditText {

    private boolean passwordVisible;
    private EyeDrawable eye;

    public PasswordEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        eye = new EyeDrawable(getCurrentHintTextColor());
        eye.setBounds(0, 0, size, size);
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], eye, d[3]);
        setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        setPasswordVisible(false);
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    /** Shows (true) or hides (false) the password; the cursor stays at the end. */
    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (eye != null) {
            eye.setStruck(!visible);
        }
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (eye != null && event.getAction() == MotionEvent.ACTION_UP) {
            int iconStart = getWidth() - getPaddingRight() - eye.getBounds().width();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            boolean onIcon = rtl ? event.getX() <= getPaddingLeft() + eye.getBounds().width()
                    : event.getX() >= iconStart;
            if (onIcon) {
                setPasswordVisible(!passwordVisible);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** An eye outline with a pupil; a diagonal stroke when struck. */
    private static class EyeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean struck;

        EyeDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
        }

        void setStruck(boolean struck) {
            this.struck = struck;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            float l = getBounds().left, t = getBounds().top;
            paint.setStrokeWidth(Math.max(1.5f, w / 12f));
            RectF outline = new RectF(l + w * 0.08f, t + h * 0.25f, l + w * 0.92f, t + h * 0.75f);
            canvas.drawOval(outline, paint);
            canvas.drawCircle(l + w / 2f, t + h / 2f, w * 0.13f, paint);
            if (struck) {
                canvas.drawLine(l + w * 0.15f, t + h * 0.85f, l + w * 0.85f, t + h * 0.15f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
