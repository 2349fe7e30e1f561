/*
 * A bubble level: setAngles maps roll and pitch to a bubble position offset from the centre, keeps
 * the whole bubble inside the limit circle, and invalidates. onDraw paints the ring, the limit
 * circle and the bubble. When the bubble is within one pixel of the centre, the fill and stroke
 * switch to the active colour and the device vibrates briefly. Colours and sizes are read once
 * from the LevelView styleable attributes, and onMeasure sets the centre.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.galravan.tools.R;

public class LevelView extends View {

    private Paint fillPaint;
    private Paint strokePaint;
    private Paint ringPaint;

    private Vibrator vibrator;

    private int fillColor;
    private int strokeColor;
    private int activeColor;

    private int ringColor;

    private float strokeWidth;
    private float ringWidth;

    private float ringRadius;

    /**
     * Radius of the stroked limit circle, and also the scale for turning angles into offsets.
     */
    private float maxOffset = 0;
    private float bubbleRadius;

    private PointF center = new PointF();

    private PointF bubblePoint;

    /**
     * Both getters return -90 until setAngles is first called.
     */
    private double pitchAngle = -90;
    private double rollAngle = -90;

    public LevelView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Attributes are read by fixed index into R.styleable.LevelView, so the indices must
        // follow the order of that declaration; any attribute that is absent keeps its field
        // default of 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LevelView, defStyle, 0);

        ringColor = typedArray.getColor(2, ringColor);
        fillColor = typedArray.getColor(0, fillColor);
        strokeColor = typedArray.getColor(7, strokeColor);
        activeColor = typedArray.getColor(5, activeColor);

        maxOffset = typedArray.getDimension(8, maxOffset);
        bubbleRadius = typedArray.getDimension(1, bubbleRadius);
        strokeWidth = typedArray.getDimension(6, strokeWidth);
        ringWidth = typedArray.getDimension(4, ringWidth);
        ringRadius = typedArray.getDimension(3, ringRadius);

        typedArray.recycle();

        // fillPaint's and strokePaint's colours set here are replaced on every draw by onDraw.
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        final int height = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);
        // The centre is placed at (d, d), with d half the smaller of the two derived values,
        // measured from the view's top-left; for example, 600 and 800 give (300, 300).
        final int distance = Math.min(width, height) / 2;
        center.set(distance, distance);
    }

    private PointF bubblePosition(double roll, double pitch, double radius) {
        // An angle of pi/2 maps to a full radius of offset, so roll and pitch act as radians, and
        // positive values move the bubble right and down. For example, radius 100 and roll pi/4
        // give x = center.x + 50.
        double maxAngle = Math.toRadians(90);
        double factor = radius / maxAngle;

        double x = center.x - roll * -factor;
        double y = center.y - pitch * -factor;

        return new PointF((float) x, (float) y);
    }

    private boolean isCentered(PointF point) {
        // A null point counts as not centred; otherwise each axis must be less than 1 px off.
        if (point == null) return false;
        return Math.abs(point.x - center.x) < 1 && Math.abs(point.y - center.y) < 1;
    }

    // Compares the squared distance from the centre with the squared limit
    private boolean isOutside(PointF point, float maxOffset) {
        // Example: with the centre at (300, 300), the point (380, 360) gives 6400 + 3600 = 10000,
        // which is more than 90 * 90 = 8100, so it is outside.
        float xd = (point.x - center.x) * (point.x - center.x);
        return (center.y - point.y) * (center.y - point.y) + xd - maxOffset * maxOffset > 0f;
    }

    private PointF clampToRing(PointF point, double radius) {
        // Moves the given point in place onto the circle of the given radius, keeping its
        // direction from the centre. Continuing the example, direction (0.8, 0.6) with radius 90
        // gives (372, 354).
        double angle = Math.atan2(point.y - center.y, point.x - center.x);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        point.set((float) (center.x + radius * Math.cos(angle)), (float) (center.y + radius * Math.sin(angle)));
        return point;
    }

    private void drawBubble(Canvas canvas) {
        if (bubblePoint != null) {
            canvas.drawCircle(bubblePoint.x, bubblePoint.y, bubbleRadius, fillPaint);
        }
    }

    public void setAngles(double roll, double pitch) {
        pitchAngle = pitch;
        rollAngle = roll;
        // Subtracting the bubble's radius keeps the whole bubble circle inside the limit circle;
        // for example, maxOffset 100 with bubbleRadius 20 keeps the bubble's centre within 80.
        float ringOffset = maxOffset - bubbleRadius;
        bubblePoint = bubblePosition(roll, pitch, maxOffset);
        isOutside(bubblePoint, ringOffset);
        if (isOutside(bubblePoint, ringOffset)) {
            clampToRing(bubblePoint, ringOffset);
        }
        invalidate();
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colours are chosen per frame, so they follow the latest bubble position.
        boolean isCentered = isCentered(bubblePoint);
        int stroke = isCentered ? activeColor : strokeColor;
        int fill = isCentered ? activeColor : fillColor;
        if (isCentered) {
            // Each redraw while the bubble stays centred triggers another 10 ms vibration.
            vibrator.vibrate(10);
        }
        fillPaint.setColor(fill);
        strokePaint.setColor(stroke);
        // The ring and limit circle are drawn first, so the bubble is painted on top.
        canvas.drawCircle(center.x, center.y, ringRadius, ringPaint);
        canvas.drawCircle(center.x, center.y, maxOffset, strokePaint);
        drawBubble(canvas);
    }

}
