/*
 * A touch-driven protractor: a white half disc with a tick for each whole degree from 1 to 179,
 * numbered every 10 degrees, and a pointer line that swings from a pivot at the bottom centre
 * toward the finger. onDraw recomputes the view size, centerX and bottomMargin on every pass, and
 * updatePointer reads those fields, so a touch before the first draw works with zeros. Down and
 * move events store the pointer end and a whole-degree angle, then invalidate. drawValue prints
 * that angle inside a ringed circle. Pixel sizes are fixed at construction from dp values.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.galravan.tools.R;

public class CycleRulerView extends View {

    /**
     * Cached by onDraw on each pass; centerX is half the width and also serves as the ruler's
     * radius.
     */
    private int viewWidth;
    private int viewHeight;
    private float centerX;

    /**
     * End of the pointer line relative to the pivot, in the translated canvas coordinates; null
     * until the first touch, so no pointer line is drawn before then.
     */
    private Point2 pointer;
    private float pointerLength;
    /**
     * Whole degrees shown by drawValue; stays 0 until the first touch.
     */
    private int angle;

    /**
     * Vertical gap that centres the half disc in the view; the pivot sits at viewHeight -
     * bottomMargin.
     */
    private float bottomMargin;
    private float labelTextSize;
    public float dotRadius;
    public float outerRadius;
    public float innerRadius;
    public float strokeWidth;
    public float valueTextSize;
    public float unitTextSize;

    public CycleRulerView(Context context) {
        super(context);
        initDimensions(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimensions(context);
    }

    /**
     * Converts fixed dp values to pixels using the display metrics; for example, on a density of 2
     * the 15 dp pointerLength becomes 30 px.
     */
    private void initDimensions(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        pointerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
    }

    /**
     * The angle is in degrees, and the result is relative to the origin with y = p sin(angle).
     * Callers negate both coordinates so that 0..180 degrees fall on the upper half, running from
     * the left end to the right end. For example, p = 100 at 90 degrees gives (0, 100), which is
     * drawn at (0, -100), straight above the pivot.
     */
    private Point2 polarToPoint(float p, double angle) {
        float x = (float) (p * Math.cos(angle / 180 * Math.PI));
        float y = (float) (p * Math.sin(angle / 180 * Math.PI));
        return new Point2(x, y);
    }

    // Builds a straight path centred on the tick position, along which the label is drawn
    private Path createTextPath(String str, Paint textPaint, double angle, float radius) {
        // slant is the tick's angle away from vertical, so dx and dy are the label width projected
        // onto the tangent of the arc: at 90 degrees the label is horizontal (dx = width, dy = 0),
        // and at 0 degrees it is vertical.
        double slant = Math.abs(90 - angle);
        double textWidth = textPaint.measureText(str);
        float dy = Math.abs((float) (textWidth * Math.sin(slant / 180 * Math.PI)));
        float dx = Math.abs((float) (textWidth * Math.cos(slant / 180 * Math.PI)));
        Point2 c = polarToPoint(radius, angle);
        Point2 a = new Point2();
        Point2 b = new Point2();

        // a and b lie half a projection on each side of the negated tick point, and the text runs
        // from a to b. On the left half (angle < 90) b is higher than a, so labels climb; from 90
        // on, b is lower, so they descend.
        b.setX(-c.getX() + dx / 2);
        a.setX(-c.getX() - dx / 2);
        if (angle < 90) {
            b.setY(-c.getY() - dy / 2);
            a.setY(-c.getY() + dy / 2);
        } else {
            b.setY(-c.getY() + dy / 2);
            a.setY(-c.getY() - dy / 2);
        }

        Path path = new Path();
        path.moveTo(a.getX(), a.getY());
        path.lineTo(b.getX(), b.getY());
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps receiving the rest of the gesture; down and
        // move both reposition the pointer.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(new Point2(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(new Point2(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUp(new Point2(event.getX(), event.getY()));
                break;
            default:
                return true;
        }
        return true;
    }

    private void onDown(Point2 point) {
        updatePointer(point);
    }

    private void onUp(Point2 point) {

    }

    private void onMove(Point2 point) {
        updatePointer(point);
    }

    private void updatePointer(Point2 point) {
        // Same pivot that onDraw translates to; a touch below it is pulled up onto the pivot line,
        // so the pointer stays on the upper half.
        float x0 = (float) viewWidth / 2;
        float y0 = viewHeight - bottomMargin;
        if (point.getY() > y0) point.setY(y0);
        float dx = point.getX() - x0;
        float dy = point.getY() - y0;
        double r = Math.sqrt(dx * dx + dy * dy);
        double sin = dy / r;
        double cos = dx / r;
        // The unit direction (dx/r, dy/r) scaled by centerX puts the pointer end on the ruler's
        // edge, however far from the pivot the finger is.
        pointer = new Point2((float) (centerX * cos), (float) (centerX * sin));

        // atan gives -90..90 degrees, and adding 180 for touches right of the pivot measures the
        // angle from the left end. For example, dx = -100, dy = -100 gives 45; dx = 100, dy = -100
        // gives -45 + 180 = 135; straight above (dx = 0, dy < 0) gives -90 + 180 = 90.
        double theta = Math.atan(dy / dx);
        theta = Math.round(theta / Math.PI * 180);
        angle = (int) theta;
        if (dx >= 0) angle += 180;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        centerX = viewWidth / 2F;

        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        // Example: for 1080 x 1000, the half disc is 540 tall and bottomMargin = (1000 - 540) / 2
        // = 230, so the arc spans y 230..770 and the pivot is at 770.
        bottomMargin = (viewHeight - viewWidth / 2F) / 2;
        canvas.drawArc(new RectF(0, bottomMargin, viewWidth, viewWidth + bottomMargin),
                180, 180, true, bgPaint);

        // Draws across the whole view with SRC_OUT over the half disc just painted, so the result
        // at each pixel depends on that pixel's existing alpha: where it is zero, the translucent
        // dark fill appears.
        Paint cleanPaint = new Paint();
        cleanPaint.setAntiAlias(true);
        cleanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        cleanPaint.setStyle(Paint.Style.FILL);
        cleanPaint.setColor(0x40000000);
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), cleanPaint);

        canvas.save();
        // Moves the origin to the pivot for the ruler and pointer; restore() undoes this before
        // drawValue, which works in view coordinates.
        canvas.translate(viewWidth / 2, viewHeight - bottomMargin);

        Paint scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setColor(getResources().getColor(R.color.zts));
        scalePaint.setStrokeWidth(2);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(getResources().getColor(R.color.zts));

        // Each tick runs inward from radius centerX. Multiples of 10 (i % 5 == 0 and even) get a
        // label and a full pointerLength tick, other multiples of 5 get three quarters, and the
        // rest get half. For example, 30 is labelled, 35 is three quarters and 7 is half.
        for (int i = 1; i < 180; i++) {
            float a = centerX;
            Point2 b = polarToPoint(a, i);
            float x = b.getX();
            float y = b.getY();
            if (i % 5 == 0) {
                // display angle
                if ((i & 1) == 0) {
                    String strAngle = String.valueOf(i);
                    // Labels sit inside the long ticks, a further 1.25 label heights in.
                    Path textPath = createTextPath(strAngle, textPaint, i,
                            centerX - pointerLength - labelTextSize * 5 / 4);
                    canvas.drawTextOnPath(strAngle, textPath, 0, 0, textPaint);
                    a -= pointerLength;
                } else {
                    a -= pointerLength * 3 / 4;
                }
            } else {
                a -= pointerLength / 2;
            }
            b = polarToPoint(a, i);
            canvas.drawLine(-b.getX(), -b.getY(), -x, -y, scalePaint);
        }

        Paint pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(getResources().getColor(R.color.zts));
        pointerPaint.setStrokeWidth(2);
        pointerPaint.setStyle(Paint.Style.STROKE);
        RectF rect = new RectF();
        // Half-height is viewHeight - 2 * bottomMargin = viewWidth / 2, so this outlines the same
        // half disc as the white fill; useCenter closes it with a line along the diameter.
        rect.left = -viewWidth / 2F;
        rect.top = 2 * bottomMargin - viewHeight;
        rect.right = viewWidth / 2F;
        rect.bottom = viewHeight - 2 * bottomMargin;
        canvas.drawArc(rect, 180, 180, true, pointerPaint);

        // Short fixed mark pointing straight up from the pivot, at 90 degrees.
        canvas.drawLine(0, 0, 0, -pointerLength, scalePaint);
        if (pointer != null)
            canvas.drawLine(0, 0, pointer.getX(), pointer.getY(), scalePaint);

        canvas.restore();

        drawValue(canvas);
    }

    private void drawValue(Canvas canvas) {
        // The value is centred in concentric rings at (width / 2, height * 3 / 5), using int
        // arithmetic; for example, a height of 1000 gives y = 600.
        String strAngle = String.valueOf(angle);
        String strRest = String.valueOf(angle % 10);

        Paint largePaint = new Paint();
        largePaint.setAntiAlias(true);
        largePaint.setColor(Color.BLACK);
        largePaint.setTextSize(valueTextSize);
        float largeWidth = largePaint.measureText(strAngle);
        Rect largeRect = new Rect();
        largePaint.getTextBounds(strAngle, 0, strAngle.length(), largeRect);

        Paint smallPaint = new Paint();
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(0xFF666666);
        smallPaint.setTextSize(unitTextSize);
        float smallWidth = smallPaint.measureText(strRest);
        Rect smallRect = new Rect();
        smallPaint.getTextBounds(strRest, 0, strRest.length(), smallRect);

        Paint cyclePaint = new Paint();
        cyclePaint.setColor(Color.WHITE);
        cyclePaint.setAntiAlias(true);
        cyclePaint.setStyle(Paint.Style.FILL);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(0xFF999999);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        // White fills go first, then the grey outer ring and the coloured inner ring are stroked
        // on top.
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, cyclePaint);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, cyclePaint);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, circlePaint);
        circlePaint.setColor(getResources().getColor(R.color.zts));
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, circlePaint);

        circlePaint.setColor(0xFF757575);
        // Centres the text horizontally by its measured width and vertically by half its
        // glyph-bounds height above the baseline.
        float p = viewWidth / 2 - largeWidth / 2;
        canvas.drawText(strAngle, p, viewHeight * 3 / 5 + largeRect.height() / 2, largePaint);
    }

    /**
     * Mutable float pair; being a non-static inner class, each instance also holds a reference to
     * the enclosing view.
     */
    public class Point2 {
        private float x;
        private float y;

        public Point2() {
        }

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }

}
