package com.galravan.tools.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-screen ruler (刻度尺) drawn to real size from the screen's xdpi: millimetre ticks along the
 * top edge, labelled every centimetre, and a red measuring line the user drags with a finger.
 * The reading at the line is shown next to it. {@code kedu} is the scale's starting value in
 * millimetres at the left edge: a double tap moves the start to the line's reading, so longer
 * objects can be measured in steps. Ruler2Activity saves/restores lineX and kedu.
 */
public class RulerView2 extends View {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pxPerMm;
    private final GestureDetector gestureDetector;
    private float lineX = -1f;
    private int kedu;

    public RulerView2(Context context) {
        this(context, null);
    }

    public RulerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        pxPerMm = dm.xdpi / 25.4f;
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(Math.max(1f, dm.density));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * dm.scaledDensity);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2 * dm.density);
        setBackgroundColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setKedu(Math.round(getReadingMm()));
                lineX = 0f;
                invalidate();
                return true;
            }
        });
    }

    public float getLineX() {
        return lineX;
    }

    public void setLineX(float lineX) {
        this.lineX = lineX;
        invalidate();
    }

    public int getKedu() {
        return kedu;
    }

    public void setKedu(int kedu) {
        this.kedu = Math.max(0, kedu);
        invalidate();
    }

    /** Reading in millimetres at the measuring line. */
    public float getReadingMm() {
        return kedu + Math.max(0f, lineX) / pxPerMm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (lineX < 0) {
            lineX = width / 2f;
        }
        float unit = height / 40f;
        for (int mm = 0; mm * pxPerMm <= width; mm++) {
            float x = mm * pxPerMm;
            int value = kedu + mm;
            float len = value % 10 == 0 ? unit * 3 : value % 5 == 0 ? unit * 2 : unit;
            canvas.drawLine(x, 0, x, len, tickPaint);
            if (value % 10 == 0) {
                String label = String.valueOf(value / 10);
                canvas.drawText(label, x - textPaint.measureText(label) / 2f, len + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.drawLine(lineX, 0, lineX, height, linePaint);
        String reading = String.format(java.util.Locale.ROOT, "%.1f mm", getReadingMm());
        float tx = lineX + 8 > width - textPaint.measureText(reading) ? lineX - 8 - textPaint.measureText(reading) : lineX + 8;
        canvas.drawText(reading, tx, height / 2f, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                lineX = Math.max(0f, Math.min(event.getX(), getWidth()));
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
