package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galravan.tools.R;
import com.galravan.tools.utils.ActivityLauncher;

/**
 * 指南针
 */
public class CompassView extends View {

    /**
     * Only set during onDraw; the draw helpers read it instead of taking a parameter.
     */
    private Canvas canvas;
    // the compass axes which rotate when you rotate the phone
    private float directionAngle = 0;

    private float lastDirectionAngle = 0;

    // the text drawing size,fit for all kinds of dpi
    private final int cardinalTextSize = ActivityLauncher.sp2px(getContext(), 11);
    private final int degreeTextSize = ActivityLauncher.sp2px(getContext(), 60);
    private final int minorTextSize = ActivityLauncher.sp2px(getContext(), 7);

    // dialRadius is the radius of the inner 360 scale whose center is at compass center(0,0)
    private final int dialRadius = ActivityLauncher.dp2px(getContext(), 113);
    // outerArcRadius is the radius of the outer semi-circle whose center is at compass center(0,0)
    private final int outerArcRadius = ActivityLauncher.dp2px(getContext(), 34) + dialRadius;
    private final int arcStrokeWidth = ActivityLauncher.dp2px(getContext(), 2);
    private final int hairlineWidth = ActivityLauncher.dp2px(getContext(), 1);
    private final int tickLength = ActivityLauncher.dp2px(getContext(), 11);
    private final int tickWidth = ActivityLauncher.dp2px(getContext(), 1.1f);
    private final int secondaryTickWidth = ActivityLauncher.dp2px(getContext(), 1.3f);
    private final int pointerWidth = ActivityLauncher.dp2px(getContext(), 19);
    private final int northPointerWidth = ActivityLauncher.dp2px(getContext(), 22);
    private final int tickOffset = ActivityLauncher.dp2px(getContext(), 6);
    private final Rect textBounds = new Rect();

    /**
     * Field initializers that call getContext() run after super(context, attrs) returns, so the
     * dimension fields see a valid context.
     */
    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * draw a gray indicator in the outer arc whose circle center is compass center
     */
    private void drawGrayPointer() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 50, 50, 50));
        Path path = new Path();
        // The base sits hairlineWidth inside the outer arc, and the apex points outward into the
        // top gap left by drawOuterArcs.
        path.moveTo(-pointerWidth / 2, -outerArcRadius + hairlineWidth);
        path.lineTo(pointerWidth / 2, -outerArcRadius + hairlineWidth);
        // The apex sits at the height of an equilateral triangle, sqrt(w^2 - (w/2)^2), rounded to
        // an int. For w = 19 px: sqrt(361 - 81) = 16.7, which becomes 17.
        path.lineTo(0.0f, -outerArcRadius -
                (int) ((Math.sqrt(pointerWidth * pointerWidth - pointerWidth / 2 * pointerWidth / 2) + 0.5)) +
                hairlineWidth);
        path.close();
        canvas.drawPath(path, paint);
    }

    // draw the heading arcs: a red and a gray part split at the current heading
    private void drawHeadingArcs() {
        // drawArc measures 0 degrees at three o'clock. Turning the canvas back 90 degrees makes
        // arc angles count clockwise from the top, the same frame in which the rotated north mark
        // sits.
        canvas.rotate(-90, 0.0f, 0.0f);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 253, 57, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.argb(255, 155, 155, 155));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(arcStrokeWidth);
        RectF oval = new RectF(-dialRadius, -dialRadius, dialRadius, dialRadius);
        // Red always takes the shorter side between the top and the north mark. For a heading of
        // 300, 360 - 300 = 60, so red sweeps 1..61 degrees and gray sweeps 60..359.
        if ((360.0f - directionAngle) < 180.0f) {
            canvas.drawArc(oval, 1, 360.0f - directionAngle, false, paint);
            canvas.drawArc(oval, 360.0f - directionAngle, 359.0f - (360.0f - directionAngle), false, paint2);
        } else {
            canvas.drawArc(oval, 360.0f - directionAngle, 359.0f - (360.0f - directionAngle), false, paint);
            canvas.drawArc(oval, 1, 360.0f - directionAngle, false, paint2);
        }
        // Restores the canvas, because onDraw applies the heading rotation next and expects an
        // unrotated frame.
        canvas.rotate(90, 0, 0);
    }

    // draw the degree text in the center of the compass
    private void drawDegreeText() {
        // The cast truncates, so 359.9 shows as 359.
        String text = String.valueOf((int) directionAngle);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.editTextColor));
        paint.setTextSize(degreeTextSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Puts the text's vertical middle on y = 0. For ascent -56 and descent 15: 71 / 2 - 15 =
        // 20.
        float baseline = (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - fontMetricsInt.descent;
        // The width is measured without the degree sign, so the number itself is centered and the
        // sign extends to its right.
        float degreeWidth = paint.measureText(text);
        canvas.drawText(text + "°", -degreeWidth / 2, baseline, paint);
    }

    // draw the ticks and labels on the inner 360 degree scale (i.e. one that is affected by direction changes)
    private void drawTicksAndLabels() {
        Paint paint = new Paint(); // draw minor ticks
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(tickWidth);
        paint.setColor(Color.argb(255, 107, 107, 107));

        Paint paintSecondary = new Paint(); // draw major ticks
        paintSecondary.setAntiAlias(true);
        paintSecondary.setStyle(Paint.Style.FILL);
        paintSecondary.setStrokeWidth(secondaryTickWidth);
        paintSecondary.setColor(Color.argb(255, 155, 155, 155));

        Paint paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setTextSize(cardinalTextSize);

        Paint paintTextSecondary = new Paint();
        paintTextSecondary.setAntiAlias(true);
        paintTextSecondary.setColor(Color.argb(255, 107, 107, 107));
        paintTextSecondary.setTextSize(minorTextSize);

        int lineStart = -dialRadius;
        for (int i = 0; i < 360; i++) {

            // Multiples of 90 get cardinal labels, other multiples of 30 get numbers, and
            // remaining even degrees get plain ticks. Odd degrees draw nothing.
            if (i % 90 == 0) {
                canvas.drawLine(0.0F, lineStart + tickOffset, 0.0F, lineStart + tickLength + tickOffset, paintSecondary);
                paintText.setColor(Color.argb(255, 107, 107, 107));

                // get textBounds
                paintText.getTextBounds("北", 0, 1, textBounds);
                int measuredTextWidth = textBounds.width();
                int measuredTextHeight = textBounds.height();
                String text = null;
                if (i == 0) {
                    text = "北";
                    paintText.setColor(Color.argb(255, 253, 57, 0));
                    canvas.drawText(text, -measuredTextWidth / 2, (measuredTextHeight) +
                            (lineStart + tickLength) + (int) (1.6 * tickOffset + 0.5), paintText);
                } else {
                    paintText.setColor(Color.argb(255, 107, 107, 107));
                    if (i == 90) {
                        text = "东";
                        canvas.drawText(text, -measuredTextWidth / 2, (measuredTextHeight) +
                                (lineStart + tickLength) + (int) (1.6 * tickOffset + 0.5), paintText);
                    } else if (i == 180) {
                        text = "南";
                        canvas.drawText(text, -measuredTextWidth / 2, (measuredTextHeight) +
                                (lineStart + tickLength) + (int) (1.6 * tickOffset + 0.5), paintText);
                    } else if (i == 270) {
                        text = "西";
                        canvas.drawText(text, -measuredTextWidth / 2, (measuredTextHeight) +
                                (lineStart + tickLength) + (int) (1.6 * tickOffset + 0.5), paintText);
                    }
                }

            } else if (i % 30 == 0) {
                canvas.drawLine(0.0F, lineStart + tickOffset, 0.0F, lineStart + tickLength + tickOffset, paintSecondary);
                String numText = String.valueOf(i);

                paintTextSecondary.getTextBounds(numText, 0, numText.length(), textBounds);
                int measuredTextWidth = textBounds.width();
                int measuredTextHeight = textBounds.height();
                canvas.drawText(numText, -measuredTextWidth / 2, (measuredTextHeight) +
                        (lineStart + tickLength) + (int) (1.6 * tickOffset + 0.5), paintTextSecondary);

            } else if (i % 2 == 0) {
                canvas.drawLine(0.0F, lineStart + tickOffset, 0.0F, lineStart + tickLength + tickOffset, paint);
            }

            // After 360 one-degree steps the canvas is back at the heading rotation, and each tick
            // is drawn at the top of the turned frame.
            canvas.rotate(1, 0.0f, 0.0f);

        }
    }

    // draw the pointer whose circle center is compass center
    private void drawNeedle() {
        // The larger white triangle is drawn first, so the smaller red one drawn over it leaves a
        // white rim. Reversing the order would hide the red.
        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(Color.argb(255, 255, 255, 255));
        Path pathRed_1 = new Path();
        pathRed_1.moveTo(-northPointerWidth / 2, -dialRadius + arcStrokeWidth);
        pathRed_1.lineTo(northPointerWidth / 2, -dialRadius + arcStrokeWidth);
        pathRed_1.lineTo(0.0f, -dialRadius -
                (int) ((Math.sqrt(northPointerWidth * northPointerWidth - northPointerWidth / 2 * northPointerWidth / 2) + 0.5)) +
                arcStrokeWidth);
        pathRed_1.close();
        canvas.drawPath(pathRed_1, paintRed);

        Paint paintRed_2 = new Paint();
        paintRed_2.setAntiAlias(true);
        paintRed_2.setColor(Color.argb(255, 253, 57, 0));
        Path pathRed = new Path();
        pathRed.moveTo(-pointerWidth / 2, -dialRadius + arcStrokeWidth);
        pathRed.lineTo(pointerWidth / 2, -dialRadius + arcStrokeWidth);
        pathRed.lineTo(0.0f, -dialRadius -
                (int) ((Math.sqrt(pointerWidth * pointerWidth - pointerWidth / 2 * pointerWidth / 2) + 0.5)) +
                arcStrokeWidth);
        pathRed.close();
        canvas.drawPath(pathRed, paintRed_2);
    }

    // draw the outer arcs whose circle center is compass center
    private void drawOuterArcs() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(255, 50, 50, 50));
        paint.setStrokeWidth(hairlineWidth);
        RectF oval2 = new RectF(-outerArcRadius, -outerArcRadius, outerArcRadius, outerArcRadius);
        // The two 140 degree arcs leave a 14 degree gap at the top (263..277), where the gray
        // pointer sits, and a 66 degree gap at the bottom (57..123).
        canvas.drawArc(oval2, -83.0f, 140.0f, false, paint); // gray arc right
        canvas.drawArc(oval2, 123.0f, 140.0f, false, paint); // gray arc left
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CompassView.this.canvas = canvas; // set the compass drawing to the canvas

        // draw the background
        canvas.drawColor(getResources().getColor(R.color.backgroundColor));
        // Moves the origin to the view center, so every helper draws relative to (0,0) with
        // negative y pointing up.
        canvas.translate(CompassView.this.canvas.getWidth() / 2, CompassView.this.canvas.getHeight() / 2); // set the center of the compass as the center

        drawOuterArcs();// outer circle arcs which is in the canvas center
        drawGrayPointer();// gray indicator in the outer arc which is in the canvas center
        drawDegreeText();// degree text in the canvas center
        drawHeadingArcs();// arcs for indicating directions

        // Everything drawn before this rotation stays fixed on screen; the needle and the dial
        // drawn after it turn with the heading, leaving north at 360 - directionAngle degrees
        // clockwise from the top.
        canvas.rotate(-directionAngle, 0.0f, 0.0f);
        // draw the north needle, rotated by the direction angle
        drawNeedle();
        drawTicksAndLabels(); // draw the ticks and labels on the inner 360 degree scale
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // set the angle of the pointer
    public void setDirectionAngle(float directionAngle) {
        this.directionAngle = directionAngle;
        // Repeated equal readings skip the redraw. postInvalidateDelayed can be called off the UI
        // thread.
        if (lastDirectionAngle != directionAngle) {
            postInvalidateDelayed(0);
            lastDirectionAngle = directionAngle;
        }
    }
}
