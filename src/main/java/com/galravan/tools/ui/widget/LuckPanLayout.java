package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the lucky wheel: draws a coloured ring behind its children (the RotatePan
 * and the centre button).
 */
public class LuckPanLayout extends FrameLayout {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        ringPaint.setColor(0xFFE53935);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, ringPaint);
    }
}
