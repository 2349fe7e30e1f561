/*
 * Finger-drawing canvas that records each finished touch gesture as a stroke so it can be undone
 * and redone. Move events paint directly onto an offscreen bitmap to show the line while it is
 * drawn. On lift, the path and a copy of the current paint are committed to strokeList. Undo and
 * redo move strokes between strokeList and undoneStrokes, then rebuild the bitmap from baseBitmap
 * plus the kept strokes. Drawing and erasing share one Paint, whose transfer mode, width and alpha
 * setMode switches, and the listener is told after commits, undos, redos and clears.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.galravan.tools.utils.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class PaletteView extends View {

    /**
     * Cap on kept strokes. Once it is reached, each new stroke drops the oldest into baseBitmap,
     * where it stays drawn but can no longer be undone.
     */
    private static final int MAX_STEPS = 20;

    public enum Mode {
        DRAW,
        ERASER
    }

    private List<Stroke> strokeList;
    private List<Stroke> undoneStrokes;
    private Paint paint;
    private Bitmap bitmap;
    /** The strokes dropped from strokeList; null until the first is dropped. */
    private Bitmap baseBitmap;
    private Canvas canvas;
    private Xfermode drawXfermode;
    private Xfermode eraseXfermode;
    private Path currentPath;

    private int penSize;
    private int eraserSize;
    private float lastX, lastY;
    private int penAlpha = 255;
    private boolean hasContent;
    private PaletteView.Mode mode = Mode.DRAW;

    private OnChangeListener callback;

    public PaletteView(Context context) {
        super(context);
        initPaint();
    }

    public PaletteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PaletteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Copies both the live path and the paint, so later changes to either leave the stored stroke
     * as it was. At MAX_STEPS the oldest stroke is painted onto baseBitmap before the new one is
     * added, so the list never holds more than 20. baseBitmap is sized to the view when it is
     * first created. Any new commit empties the redo list.
     */
    private void commitStroke() {
        if (strokeList == null) {
            strokeList = new ArrayList<>(MAX_STEPS);
        } else if (strokeList.size() == MAX_STEPS) {
            if (baseBitmap == null) {
                baseBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            strokeList.remove(0).draw(new Canvas(baseBitmap));
        }
        Path path = new Path(currentPath);
        Paint paint = new Paint(this.paint);
        PathStroke stroke = new PathStroke();
        stroke.path = path;
        stroke.paint = paint;
        strokeList.add(stroke);
        if (undoneStrokes != null) {
            undoneStrokes.clear();
        }
        hasContent = true;
        if (callback != null) {
            callback.onChanged();
        }
    }

    /**
     * Called lazily from the first move event, by which time the view has been laid out and has a
     * size.
     */
    private void initBitmap() {
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * Pen defaults to 3dp black with round joins and caps, and the eraser width defaults to 30dp.
     * SRC replaces destination pixels with the pen colour and alpha instead of blending with them.
     * CLEAR turns the pixels under an erase stroke transparent. The drawing cache is enabled here
     * because snapshot reads from it.
     */
    private void initPaint() {
        this.setDrawingCacheEnabled(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        penSize = DimensionUtils.dpToPxInt(3.0F);
        eraserSize = DimensionUtils.dpToPxInt(30.0F);
        paint.setStrokeWidth(penSize);
        paint.setColor(Color.BLACK);

        drawXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(drawXfermode);
    }

    /**
     * Resets the bitmap to the dropped strokes and draws every kept stroke again in order, so erase
     * strokes still remove only what was drawn before them.
     */
    private void redrawStrokes() {
        // The bitmap only exists once a stroke has moved; a bare tap leaves it unset
        if (strokeList != null && bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            if (baseBitmap != null) {
                canvas.drawBitmap(baseBitmap, 0, 0, null);
            }
            for (Stroke stroke : strokeList) {
                stroke.draw(canvas);
            }
            invalidate();
        }
    }

    /**
     * Copies the drawing cache into a new bitmap, then discards the cache so the next snapshot
     * captures the content as it is then.
     */
    public Bitmap snapshot() {
        Bitmap viewBitmap = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();
        return viewBitmap;
    }

    public boolean canRedo() {
        return undoneStrokes != null && undoneStrokes.size() > 0;
    }

    public boolean canUndo() {
        return strokeList != null && strokeList.size() > 0;
    }

    /**
     * Does nothing until a move has created the bitmap. It drops the whole history, baseBitmap
     * included, so nothing cleared can be redone.
     */
    public void clear() {
        if (bitmap != null) {
            if (strokeList != null) {
                strokeList.clear();
            }
            if (undoneStrokes != null) {
                undoneStrokes.clear();
            }

            hasContent = false;
            baseBitmap = null;
            bitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    /**
     * Takes the most recently undone stroke, the last one in undoneStrokes, back onto the end of
     * strokeList and rebuilds the bitmap.
     */
    public void redo() {
        int redoSteps = undoneStrokes == null ? 0 : undoneStrokes.size();
        if (redoSteps > 0) {
            Stroke redoStroke = undoneStrokes.remove(redoSteps - 1);
            strokeList.add(redoStroke);
            hasContent = true;
            redrawStrokes();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    /**
     * Moves the newest stroke onto undoneStrokes. Strokes already merged into baseBitmap can't be
     * reached, so after 25 strokes only the last 20 can be undone.
     */
    public void undo() {
        int strokeSteps = strokeList == null ? 0 : strokeList.size();
        if (strokeSteps > 0) {
            Stroke curStroke = strokeList.remove(strokeSteps - 1);
            if (undoneStrokes == null) {
                undoneStrokes = new ArrayList<>(MAX_STEPS);
            }

            // Removing the last remaining stroke, with none dropped, leaves nothing drawn, which
            // stops the eraser from drawing or recording.
            if (strokeSteps == 1 && baseBitmap == null) {
                hasContent = false;
            }
            undoneStrokes.add(curStroke);
            redrawStrokes();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public Mode getMode() {
        return mode;
    }

    public int getPenAlpha() {
        return penAlpha;
    }

    public int getPenColor() {
        return paint.getColor();
    }

    public int getPenSize() {
        return penSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // Masking strips the pointer-index bits, so events from a second finger arrive as pointer
        // actions and fall through to default.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float touchX = event.getX();
        float touchY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = touchX;
                lastY = touchY;
                if (currentPath == null) {
                    currentPath = new Path();
                }
                currentPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the previous and current points, using the
                // previous point as the control point, which smooths the line; for example, last
                // (10,10) and touch (20,30) give control (10,10) and end (15,20).
                currentPath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                if (bitmap == null) {
                    initBitmap();
                }

                // Erasing an empty canvas draws nothing
                if (mode != Mode.ERASER || hasContent) {
                    canvas.drawPath(currentPath, paint);
                    invalidate();
                    lastX = touchX;
                    lastY = touchY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An erase gesture on an empty canvas is not recorded, so it adds no undo step.
                if (mode == Mode.DRAW || hasContent) {
                    commitStroke();
                }
                // The same Path object is reused for the next gesture, which is why commitStroke
                // copies it.
                currentPath.reset();
                break;
            default:
                break;
        }
        return true;
    }

    public void setCallback(OnChangeListener callback) {
        this.callback = callback;
    }

    public void setEraserSize(int size) {
        eraserSize = size;
    }

    /**
     * Switching back to DRAW restores the pen width and alpha, because eraser mode replaced the
     * width.
     */
    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            if (mode == Mode.DRAW) {
                paint.setXfermode(drawXfermode);
                paint.setStrokeWidth(penSize);
                paint.setAlpha(penAlpha);
            } else {
                paint.setXfermode(eraseXfermode);
                paint.setStrokeWidth(eraserSize);
            }
        }
    }

    /**
     * The alpha is kept even in eraser mode and is applied when DRAW is selected again.
     */
    public void setPenAlpha(int alpha) {
        penAlpha = alpha;
        if (mode == Mode.DRAW) {
            paint.setAlpha(alpha);
        }
    }

    /**
     * setColor also takes the alpha from the colour value, so penAlpha is applied again after it.
     */
    public void setPenColor(int color) {
        paint.setColor(color);
        paint.setAlpha(penAlpha);
    }

    /**
     * The width is stored as given, in pixels, with no dp conversion.
     */
    public void setPenRawSize(int penSize) {
        this.penSize = penSize;
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(penSize);
        }
    }

    public interface OnChangeListener {
        void onChanged();
    }

    /**
     * A recorded drawing step that carries its own Paint, so later pen changes don't alter it when
     * it is redrawn.
     */
    public abstract static class Stroke {
        public Paint paint;

        public abstract void draw(Canvas canvas);
    }

    public static class PathStroke extends Stroke {
        public Path path;

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
