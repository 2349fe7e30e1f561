/*
 * Draws a progress value against a maximum, either as a filled horizontal bar or as an arc over a
 * background circle, with optional centred text. init reads the XML attributes into the paints and
 * the starting value. onMeasure derives the content size and geometry, and onDraw depends on that,
 * so a measure pass must come before drawing. Changes go through updateProgress. It either
 * invalidates at once or runs a ValueAnimator that writes intermediate values into progress and
 * redraws on each frame. A ProgressTextGenerator, when set, supplies the text on every draw.
 */
package com.galravan.tools.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.utils.MainThreadUtils;

public class ProgressView extends View {

    /**
     * Left at the int default of 0, which is also the style default in init; any other style value
     * draws as a circle.
     */
    public static int STYLE_RECT;
    public static int STYLE_CIRCLE = 1;
    public static int DEFAULT_PROGRESS_COLOR = Color.BLUE;
    public static int DEFAULT_BACKGROUND_COLOR = Color.GRAY;
    public static int DEFAULT_TEXT_SIZE = 20;
    public static int DEFAULT_TEXT_COLOR = Color.BLACK;
    public static int DEFAULT_ANIMATION_DURATION = 1000;
    /**
     * Computed from the application instance when the class is first loaded.
     */
    public static int DEFAULT_STROKE_WIDTH = MainThreadUtils.dpToPx(App.getInstance(), 40);
    /**
     * True from animation start to end; updateProgress reads it to cancel a running animator.
     */
    private boolean animating = false;
    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // elements size
    private int width;
    private int height;
    private int style;
    private int progress;
    private int maxValue;
    // paint properties
    private int progressColor;
    private int backgroundColor;
    private int strokeWidth;
    // bounds
    public RectF bounds;
    public RectF progressBounds;
    /**
     * Radius and center are set only for circle style.
     */
    private int radius;
    private Point center; // center of the View
    private RectF arcRect = new RectF(); // rect which contains only the arc
    // text
    private String text = "";
    public ProgressTextGenerator textGenerator;
    private ValueAnimator animator;

    public ProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Sets whether the progress animation is running.
     */
    public static void setAnimating(ProgressView clr, boolean value) {
        clr.animating = value;
    }

    /**
     * Writes the field with no range check and no redraw; the animation listener invalidates
     * separately.
     */
    public static void setAnimatedProgress(ProgressView clr, int newProgress) {
        clr.progress = newProgress;
    }

    /**
     * Init paint, paint width and paint text.
     *
     * @param textColor   color of text
     * @param textSize    size of text
     * @param strokeRound enable round stroke cap
     */
    private void initPaints(int textColor, int textSize, boolean strokeRound) {
        progressPaint.setColor(progressColor);
        backgroundPaint.setColor(backgroundColor);
        // Bar style fills rectangles; circle style strokes them with strokeWidth, and only circle
        // style applies the round cap here.
        if (style == STYLE_RECT) {
            progressPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setStyle(Paint.Style.FILL);
        } else {
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setAntiAlias(true);
            if (strokeRound) {
                progressPaint.setStrokeCap(Paint.Cap.ROUND);
            }

            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setAntiAlias(true);
        }
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initBounds() {
        if (style == STYLE_RECT) {
            // style is rect
            float left = getPaddingLeft();
            float top = getPaddingTop();
            float right = getPaddingLeft() + width;
            float bottom = getPaddingTop() + height;
            bounds = new RectF(left, top, right, bottom);
            progressBounds = new RectF();
        } else {
            // The stroke is centred on the radius, so half of it is subtracted on each side:
            // 200x300 content with stroke 40 gives radius 80, and the stroke's outer edge reaches
            // 100.
            radius = (Math.min(width, height) - strokeWidth) / 2;
            center = new Point(width / 2, height / 2);
        }
    }

    /**
     * Draw the rect progress.
     *
     * @param canvas View canvas.
     */
    private void drawRectProgress(Canvas canvas) {
        // background (unfinished progress)
        canvas.drawRect(bounds, backgroundPaint);
        // progress
        progressBounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + getProgressWidth(),
                getPaddingTop() + height);
        canvas.drawRect(progressBounds, progressPaint);
        // text
        if (text != null && text.length() > 0) {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Centres the text box vertically: with height 100, fm.top -20 and fm.bottom 5, the
            // baseline is (100 - 5 - 20) / 2 + 20 = 57.5.
            canvas.drawText(text, bounds.centerX(),
                    bounds.top + (bounds.height() - fm.bottom + fm.top) / 2f - fm.top, textPaint);
        }
    }

    private void drawCircleProgress(Canvas canvas) {
        // background circle
        canvas.drawCircle(center.x, center.y, radius, backgroundPaint);
        // progress
        arcRect.left = center.x - radius;
        arcRect.right = center.x + radius;
        arcRect.top = center.y - radius;
        arcRect.bottom = center.y + radius;
        // Starts at 270 degrees, which is 12 o'clock, and sweeps clockwise; progress 25 of 100
        // gives an integer sweep of 90 degrees.
        canvas.drawArc(arcRect, 270, 360 * progress / maxValue, false, progressPaint);
        // text
        if (text != null && text.length() > 0) {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Same vertical centring as the bar, applied to the arc's bounding square.
            canvas.drawText(text, center.x, arcRect.top + (arcRect.height() - fm.bottom + fm.top) / 2f - fm.top, textPaint);
        }
    }

    private int getProgressWidth() {
        // Integer arithmetic: width 300 and progress 40 of 100 give 120 px.
        return width * progress / maxValue;
    }

    private void animateProgress(int initialProgress, int finalProgress) {
        animator = ValueAnimator.ofInt(initialProgress, finalProgress);
        // Scaled by the share of the range covered: moving from 80 to 20 of 100 gives -600, which
        // abs turns into 600 ms.
        int duration = DEFAULT_ANIMATION_DURATION * (finalProgress - initialProgress) / maxValue;
        duration = Math.abs(duration);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame overwrites progress, so getProgress returns intermediate values while
                // the animation runs.
                setAnimatedProgress(ProgressView.this, (Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setAnimating(ProgressView.this, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimating(ProgressView.this, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void init(Context context, AttributeSet attrs) {
        // paint parameters
        int textColor;
        int textSize;
        // properties
        boolean strokeRound;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // Unknown style values fall through to the circle branch wherever style is checked.
        style = typedArray.getInt(R.styleable.ProgressView_progressView_style, STYLE_RECT);
        progressColor = typedArray.getColor(R.styleable.ProgressView_progressView_color,
                DEFAULT_PROGRESS_COLOR);
        backgroundColor = typedArray.getColor(R.styleable.ProgressView_progressView_background_color,
                DEFAULT_BACKGROUND_COLOR);
        maxValue = typedArray.getInt(R.styleable.ProgressView_progressView_max, 100);

        progress = typedArray.getInt(R.styleable.ProgressView_progressView_progress, 0);
        // Out-of-range initial values are reset to 0, not clamped.
        if (progress > maxValue || progress < 0) {
            progress = 0;
        }
        strokeRound = typedArray.getBoolean(R.styleable.ProgressView_progressView_stroke_round,
                false);
        textSize = DEFAULT_TEXT_SIZE;
        // Without the attribute, DEFAULT_TEXT_SIZE is used as raw pixels, not converted from
        // another unit.
        if (typedArray.hasValue(R.styleable.ProgressView_progressView_text_size)) {
            textSize = typedArray.getDimensionPixelSize(R.styleable.ProgressView_progressView_text_size,
                    DEFAULT_TEXT_SIZE);
        }
        textColor = DEFAULT_TEXT_COLOR;
        if (typedArray.hasValue(R.styleable.ProgressView_progressView_text_color)) {
            textColor = typedArray.getColor(R.styleable.ProgressView_progressView_text_color,
                    DEFAULT_TEXT_COLOR);
        }
        // Stroke width is read only for circle style; bar style leaves it at 0.
        if (style == STYLE_CIRCLE) {
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressView_progressView_stroke_width,
                    DEFAULT_STROKE_WIDTH);
        }
        // free typed array
        typedArray.recycle();
        initPaints(textColor, textSize, strokeRound);
        // Start and target are equal here, so this runs a zero-length animation that only redraws.
        setProgress(progress);
    }

    /**
     * Update the progress of the ProgressView. Add an animation from the previous progress if the animate parameter
     * is true.
     *
     * @param progress value of the progress.
     * @param animate  true for animating the changes, false otherwise.
     */
    public void updateProgress(int progress, boolean animate) {
        // Out-of-range values are ignored, leaving progress and any running animation as they
        // were.
        if (progress > maxValue || progress < 0) {
            return;
        }
        // Cancelling first keeps two animators from writing progress at once.
        if (animating) {
            animating = false;
            animator.cancel();
        }
        int initialProgress = this.progress;
        // The field briefly holds the target until the animator's first update writes the start
        // value back and steps toward the target.
        this.progress = progress;
        if (animate) {
            animateProgress(initialProgress, progress);
        } else {
            invalidate();
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 获取进度条当前值
     *
     * @return Current value in the progress.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 获取进度条文字设置模式
     *
     * @return ProgressTextGenerator for getting the text to draw.
     */
    public ProgressTextGenerator getProgressViewTextGenerator() {
        return textGenerator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (textGenerator != null) {
            // Text is regenerated on every draw, so it follows each animated step.
            text = textGenerator.generateText(this, progress, maxValue);
        }
        if (style == STYLE_RECT) {
            drawRectProgress(canvas);
        } else {
            drawCircleProgress(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Geometry is rebuilt on every measure, so resizing recalculates bounds or radius.
        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        initBounds();
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setMaxValue(int maxValue) {
        // Only stores the value: there is no redraw and no check of the current progress against
        // the new maximum.
        this.maxValue = maxValue;
    }

    public void setProgress(int progress) {
        updateProgress(progress, true);
    }

    /**
     * 设置进度条文字设置模式
     *
     * @param textGenerator ProgressTextGenerator for the final text value.
     */
    public void setProgressViewTextGenerator(ProgressTextGenerator textGenerator) {
        this.textGenerator = textGenerator;
    }

    /**
     * 开启圆角模式
     *
     * @param roundStroke true for enable round cap. False otherwise.
     */
    public void setStrokeRoundCap(boolean roundStroke) {
        // Unlike init, this can also switch the cap back to BUTT.
        progressPaint.setStrokeCap(roundStroke ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public interface ProgressTextGenerator {
        /**
         * Called from every onDraw with the current, possibly intermediate, progress; a null or
         * empty result draws no text.
         */
        String generateText(ProgressView progressView, int progress, int maxValue);
    }

}
