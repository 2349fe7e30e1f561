package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turning disc of the lucky wheel (幸运转盘): a circle split into equally sized coloured
 * sectors, each with its label. The whole disc is turned with View rotation.
 */
public class RotatePan extends View {

    private static final int[] COLORS = {0xFFFFC107, 0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC, 0xFFEF5350};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] names = {"1", "2", "3", "4", "5", "6"};

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNames(String[] names) {
        if (names != null && names.length > 0) {
            this.names = names;
            invalidate();
        }
    }

    public String[] getNames() {
        return names;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / names.length;
        for (int i = 0; i < names.length; i++) {
            sectorPaint.setColor(COLORS[i % COLORS.length]);
            float start = -90f - sweep / 2f + i * sweep;
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            double mid = Math.toRadians(start + sweep / 2f);
            canvas.drawText(names[i], cx + (float) Math.cos(mid) * r * 0.65f,
                    cy + (float) Math.sin(mid) * r * 0.65f, textPaint);
        }
    }
}
