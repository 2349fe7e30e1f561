/*
 * Draws a vertical ruler down the right edge of the view and measures the vertical distance
 * between touching fingers. Tick positions come from the screen's vertical DPI. The nested Scale
 * turns a tick index into a value, a pixel offset and a length ratio for the current unit, and
 * onDraw walks its iterator from top to bottom. onTouchEvent keeps one PointF per active pointer
 * id and redraws on every event. onDraw then circles each point, draws lines from the topmost and
 * bottommost points to the right edge, and prints their gap in units, or the hint text when no
 * finger is down.
 */
package com.galravan.tools.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.tools.R;

import java.util.Iterator;

public class RulerView extends View {
    private final DisplayMetrics displayMetrics;
    private final Scale scale;
    private Paint tickPaint;
    private final float textSize;
    private final int tickColor;
    private final float tickSpacing;
    private final float strokeWidth;

    private Paint backgroundPaint;
    private final int backgroundColor;

    private Paint textPaint;
    private final int textColor;
    private final float unitTextSize;
    private String hintText;

    private Paint pointPaint;
    /**
     * Live touch points keyed by pointer id; entries are added on down, updated in place on move
     * and removed on up, so onDraw sees the current fingers.
     */
    private SparseArray<PointF> pointers;
    // 画圆形指针部分
    private final int pointColor;
    private final float pointRadius;
    private final float pointStrokeWidth;

    /**
     * 每英寸有多少厘米
     */
    public static float pixelsPerUnit = 2.54f;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, defStyleRes);
        // x轴文字大小
        this.textSize = a.getDimension(4, 40f);
        this.strokeWidth = a.getDimension(3, 4f);
        this.tickSpacing = a.getDimension(2, 100f);
        this.tickColor = getResources().getColor(R.color.black);
        this.unitTextSize = a.getDimension(6, 60f);
        // 提示语
        String hintText = a.getString(1);
        if (hintText == null) {
            hintText = "请用双指测量";
        }
        this.hintText = hintText;
        this.textColor = getResources().getColor(R.color.black);
        this.backgroundColor = getResources().getColor(R.color.backgroundColor);
        this.pointColor = getResources().getColor(R.color.black);
        this.pointRadius = a.getDimension(8, 60f);
        this.pointStrokeWidth = a.getDimension(9, 8f);

        displayMetrics = getResources().getDisplayMetrics();
        // Vertical DPI is used because both the ruler and the measured gap run along the y axis.
        scale = new Scale(displayMetrics.ydpi);

        int unitType = a.getInt(11, Scale.UNIT_INCH);
        scale.setUnit(unitType);
        a.recycle();

        initPaints();
    }

    private void initPaints() {
        pointers = new SparseArray<>();

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(this.strokeWidth);
        tickPaint.setTextSize(this.textSize);
        tickPaint.setColor(tickColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(this.unitTextSize);
        textPaint.setColor(this.textColor);
        // Centered alignment lets onDraw pass the view's center as the text x and still get the
        // hint centered.
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(pointColor);
        pointPaint.setStrokeWidth(pointStrokeWidth);
        pointPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 200;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 200;
    }

    public int getUnitType() {
        return Scale.getUnitType2(scale);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();

        // Fills the whole canvas, padding included, so each frame starts from the background
        // color.
        canvas.drawPaint(backgroundPaint);

        // Ticks run down from the top padding while their offset stays within height minus top
        // padding; the iterator hands back one shared Tick, so its fields are read before the next
        // call.
        Iterator<Scale.Tick> iterator = scale.tickIterator(height - paddingTop);
        while (iterator.hasNext()) {
            Scale.Tick tick = iterator.next();
            // Ticks hang leftward from the right edge with length scale times tickSpacing, e.g. a
            // spacing of 100 and a scale of 0.75 give a 75 px line.
            float startX = width - tick.scale * tickSpacing;
            float startY = paddingTop + tick.offset;
            canvas.drawLine(startX, startY, width, startY, tickPaint);
            // Only whole values get a label, e.g. in inches index 4 gives value 1.0 and is labeled
            // "1", while 1.25 is not labeled.
            if (tick.value % 1 == 0) {
                String tickValue = "" + (int) tick.value;
                canvas.save();
                // Shifts left of the tick by the text size and up by half the label's width, then
                // rotates 90 degrees so the label reads downward, centered on the tick's y.
                canvas.translate(startX - textSize, startY - tickPaint.measureText(tickValue) / 2);
                canvas.rotate(90);
                canvas.drawText(tickValue, 0, 0, tickPaint);
                canvas.restore();
            }
        }

        // With one finger, top and bottom are the same point, so the lines overlap and the readout
        // is zero; with three or more fingers only the two extremes count.
        PointF top = null, bottom = null;
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointF p = pointers.valueAt(i);
            // 把点击点的Y值最小，最偏上的点存储到top变量中
            top = top == null || top.y > p.y ? p : top;
            // 把点击点的Y值最大，最偏下的点存储到bottom变量中
            bottom = bottom == null || bottom.y < p.y ? p : bottom;

            // 画圆弧线
            canvas.drawArc(
                    p.x - pointRadius,
                    p.y - pointRadius,
                    p.x + pointRadius,
                    p.y + pointRadius,
                    0,
                    360,
                    false,
                    pointPaint
            );
        }

        // bottom is non-null whenever top is, since both are set from the first pointer in the
        // loop.
        if (top != null) {
            // 双指按压了
            // 画水平线
            canvas.drawLine(
                    bottom.x + pointRadius,
                    bottom.y,
                    width,
                    bottom.y,
                    pointPaint
            );
            // 画水平线
            canvas.drawLine(
                    top.x + pointRadius,
                    top.y,
                    width,
                    top.y,
                    pointPaint
            );
        }

        String hintText = this.hintText;
        if (top != null) {
            // 两个点击点的Y值的差值，差值即是距离
            float diff = Math.abs(bottom.y - top.y);
            // The pixel gap divided by pixels per unit gives the distance, e.g. 840 px at 420 dpi
            // in inch mode is 2.0 and shows as "2.000 Inches".
            hintText = scale.formatValue(diff / scale.getPixelsPerUnit());
        }
        // Rotating about the center makes the centered hint run vertically along the ruler; the
        // rotation is left in place because nothing is drawn after it.
        canvas.rotate(90, getWidth() / 2f, getHeight() / 2f);
        // 绘制文字
        canvas.drawText(
                hintText,
                width / 2f,
                height / 2f,
                textPaint
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each side is at least the padding plus the 200 px suggested minimum; otherwise the spec
        // size is used whatever its mode.
        int widthRequired = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int width = Math.max(widthRequired, MeasureSpec.getSize(widthMeasureSpec));

        int heightRequired = getPaddingBottom() + getPaddingTop() + getSuggestedMinimumHeight();
        int height = Math.max(heightRequired, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    /**
     * point.y值大的在下面，越小越在上面
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The index and id of the pointer that changed only matter for down and up actions;
        // ACTION_MOVE loops over every pointer in the event instead.
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // 新加入一个点了
                PointF point = new PointF(event.getX(pointerIndex), event.getY(pointerIndex));
                pointers.put(pointerId, point);
                break;
            case MotionEvent.ACTION_MOVE:
                int size = event.getPointerCount();
                for (int i = 0; i < size; i++) {
                    // 获取该指针ID的point
                    PointF p = pointers.get(event.getPointerId(i));
                    if (p != null) {
                        p.x = event.getX(i);
                        p.y = event.getY(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // When the last finger lifts the map becomes empty, which brings the hint text
                // back.
                pointers.remove(pointerId);
                break;
            case MotionEvent.ACTION_CANCEL:
                pointers.clear();
                break;
        }

        // Redraws after every event and returns true so the view keeps receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    public void setPixelsPerUnit(float pixelsPerUnit) {
        // Writes the shared static field, so the centimeter scale of every RulerView changes,
        // though only this view is redrawn.
        RulerView.pixelsPerUnit = pixelsPerUnit;
        invalidate();
    }

    public void setUnitType(int unitType) {
        // Stores the value as given, without the range check that setUnit applies.
        Scale.setUnitType2(scale, unitType);
        invalidate();
    }

    /**
     * Unit math for the ruler, all keyed on unitType: step size, tick length ratio, pixels per
     * unit and text formatting.
     */
    public static class Scale {
        public static final int UNIT_INCH = 0;
        public static final int UNIT_CM = 1;

        private int unitType = UNIT_INCH;
        private final float dpi;

        public Scale(float dpi) {
            this.dpi = dpi;
        }

        public static int getUnitType2(Scale s) {
            return s.unitType;
        }

        public static void setUnitType2(Scale s, int unitType) {
            s.unitType = unitType;
        }

        public static float getTickScale(Scale s, int index) {
            return s.tickScale(index);
        }

        public static float getStepSize(Scale s) {
            return s.stepSize();
        }

        /**
         * 第index个刻度的长度比例（1、0.75或0.5）
         */
        private float tickScale(int index) {
            // Inch ticks are quarters: indices 0, 4 and 8 are full length, 2 and 6 are 0.75, and
            // odd quarters are 0.5. Centimeter ticks are tenths, full length every 10 and 0.75
            // every 5.
            switch (unitType) {
                case UNIT_INCH:
                    return (((index % 4) == 0) ? 1
                            : (((index % 2) == 0) ? 0.75f
                            : 0.5f));
                case UNIT_CM:
                    return (((index % 10) == 0) ? 1 :
                            (((index % 5) == 0) ? 0.75f : 0.5f));
                default:
                    return 0;
            }
        }

        // stepSize是步长，英寸为0.25，厘米为0.1
        private float stepSize() {
            switch (unitType) {
                case UNIT_INCH:
                    return 0.25f / 1;
                case UNIT_CM:
                    return 1 / 10f;
                default:
                    return 0;
            }
        }

        @SuppressLint("DefaultLocale")
        public String formatValue(float number) {
            String units = "";
            switch (unitType) {
                case UNIT_INCH:
                    units = number > 1.0f ? "Inches" : "Inch";
                    break;
                case UNIT_CM:
                    units = "CM";
                    break;
            }
            // Prints three decimals and a unit word; values of 1.0 or less use the singular
            // "Inch", and an unknown unit leaves the suffix empty.
            return String.format("%.3f %s", number, units);
        }

        public Iterator<Tick> tickIterator(final int yEnd) {
            return new Iterator<Tick>() {
                private final Tick tick = new Tick();
                private int index = 0;

                // The offset is truncated to whole pixels, e.g. 0.5 cm at 420 dpi is 420 / 2.54 *
                // 0.5 ≈ 82.7 and lands at 82.
                private int computeOffset() {
                    float value = this.computeValue();
                    return (int) (getPixelsPerUnit() * value);
                }

                private float computeValue() {
                    return getStepSize(Scale.this) * this.index;
                }

                @Override
                public Tick next() {
                    this.tick.value = this.computeValue();
                    this.tick.offset = this.computeOffset();
                    //获取的刻度缩放比例
                    this.tick.scale = getTickScale(Scale.this, this.index);
                    ++this.index;
                    return this.tick;
                }

                @Override
                public boolean hasNext() {
                    // Tests the index about to be returned, so a tick whose offset equals yEnd is
                    // still drawn.
                    return this.computeOffset() <= yEnd;
                }

                @Override
                public void remove() {
                }
            };
        }

        /**
         * 每单位（英寸或厘米）有多少个像素
         */
        public float getPixelsPerUnit() {
            // Inches map straight to dpi, while centimeters divide dpi by the static factor; at
            // 2.54 that turns 420 dpi into about 165.4 px per cm.
            switch (unitType) {
                case UNIT_INCH:
                    return dpi;
                case UNIT_CM:
                    return dpi / pixelsPerUnit;
                default:
                    return 0;
            }
        }

        public void setUnit(int unit) {
            // Any other value is ignored and the current unit stays, so the constructor falls back
            // to the default inch unit.
            if (unit == UNIT_INCH || unit == UNIT_CM) {
                this.unitType = unit;
            }
        }

        /**
         * Offset is the whole-pixel distance below the top padding, scale is the length ratio
         * applied to tickSpacing, and value is the reading in the current unit.
         */
        public static class Tick {
            public int offset;
            public float scale;
            public float value;
        }
    }
}
