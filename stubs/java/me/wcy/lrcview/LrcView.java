/* Stand-in for LrcView (me.wcy.lrcview), which no registry serves: a lyric view. loadLrc(text) loads lyrics in
   LRC form ("[mm:ss.xx]line", several time tags per line allowed); updateTime(ms) moves the highlight to the line
   being sung at that playback time and scrolls it smoothly to the middle. */
package me.wcy.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");
    private static final String EMPTY_LABEL = "暂无歌词";

    private static final class Line implements Comparable<Line> {
        final long time;
        final String text;
        StaticLayout layout;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line other) {
            return Long.compare(time, other.time);
        }
    }

    private final List<Line> lines = new ArrayList<>();
    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;
    private int currentLine;
    /** Distance scrolled from the first line's centre to the view's centre, in pixels. */
    private float scrollOffset;
    private ValueAnimator animator;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.GRAY);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setColor(Color.parseColor("#FF4081"));
        currentPaint.setFakeBoldText(true);
    }

    /** Loads lyrics in LRC form; an empty text clears the view. */
    public void loadLrc(String lrcText) {
        stopAnimation();
        lines.clear();
        currentLine = 0;
        scrollOffset = 0;
        if (lrcText != null) {
            for (String raw : lrcText.split("\\r?\\n")) {
                parseLine(raw.trim());
            }
            Collections.sort(lines);
        }
        layoutLines();
        invalidate();
    }

    /** Highlights the line sung at the given playback time (milliseconds). */
    public void updateTime(long time) {
        if (lines.isEmpty()) {
            return;
        }
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= time) {
                index = i;
            } else {
                break;
            }
        }
        if (index != currentLine) {
            currentLine = index;
            animateTo(offsetOf(index));
        }
    }

    private void parseLine(String raw) {
        Matcher matcher = TIME_TAG.matcher(raw);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            long minutes = Long.parseLong(matcher.group(1));
            long seconds = Long.parseLong(matcher.group(2));
            String fraction = matcher.group(3);
            long millis = 0;
            if (fraction != null) {
                millis = Long.parseLong(fraction);
                if (fraction.length() == 1) millis *= 100;
                else if (fraction.length() == 2) millis *= 10;
            }
            times.add(minutes * 60_000 + seconds * 1000 + millis);
            end = matcher.end();
        }
        String text = raw.substring(end).trim();
        for (Long t : times) {
            lines.add(new Line(t, text));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutLines();
        scrollOffset = offsetOf(currentLine);
    }

    private int textWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private void layoutLines() {
        if (getWidth() == 0) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layout = StaticLayout.Builder.obtain(line.text, 0, line.text.length(), normalPaint, textWidth())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        }
    }

    /** Offset that puts the centre of line index at the centre of the view. */
    private float offsetOf(int index) {
        float y = 0;
        for (int i = 0; i < index && i < lines.size(); i++) {
            y += heightOf(i) / 2f + lineSpacing + heightOf(i + 1) / 2f;
        }
        return y;
    }

    private int heightOf(int index) {
        if (index >= lines.size() || lines.get(index).layout == null) {
            return 0;
        }
        return lines.get(index).layout.getHeight();
    }

    private void animateTo(float target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(scrollOffset, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            scrollOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (lines.isEmpty()) {
            float x = getWidth() / 2f;
            normalPaint.setTextAlign(TextPaint.Align.CENTER);
            canvas.drawText(EMPTY_LABEL, x, centerY - (normalPaint.ascent() + normalPaint.descent()) / 2f, normalPaint);
            normalPaint.setTextAlign(TextPaint.Align.LEFT);
            return;
        }
        if (lines.get(0).layout == null) {
            layoutLines();
        }
        float y = centerY - scrollOffset;
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                y += heightOf(i - 1) / 2f + lineSpacing + heightOf(i) / 2f;
            }
            StaticLayout layout = lines.get(i).layout;
            if (layout == null) {
                continue;
            }
            float top = y - layout.getHeight() / 2f;
            if (top > getHeight() || top + layout.getHeight() < 0) {
                continue;
            }
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            if (i == currentLine) {
                StaticLayout.Builder.obtain(lines.get(i).text, 0, lines.get(i).text.length(), currentPaint, textWidth())
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).build().draw(canvas);
            } else {
                layout.draw(canvas);
            }
            canvas.restore();
        }
    }
}
