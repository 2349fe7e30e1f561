/*
 * Paints soft shadows as gradients that fade from a base color at alpha 68, through 20, to 0.
 * drawCorner fills a wedge of an ellipse with a radial gradient, and drawEdge fills a rectangle
 * with a vertical linear gradient, each under the caller's matrix inside a save/restore pair. Both
 * rewrite static arrays shared by every instance and modify the RectF passed in. Colors are read
 * at draw time, so setBaseColor affects later calls.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * 阴影绘制器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {
    /**
     * Alphas are on a 0–255 scale: for a black base, colorNear is 0x44000000, colorMid is
     * 0x14000000 and colorFar is fully transparent.
     */
    private static final int ALPHA_NEAR = 68;
    private static final int ALPHA_MID = 20;
    private static final int ALPHA_FAR = 0;
    private static final float[] CORNER_STOPS = new float[]{0f, .5f, 1f};
    private static final float[] EDGE_STOPS = new float[]{0f, 0f, .5f, 1f};
    /**
     * These arrays are reused for every gradient; each draw call overwrites the entries it needs
     * before building its shader.
     */
    private static final int[] CORNER_COLORS = new int[3];
    private static final int[] EDGE_COLORS = new int[4];
    @NonNull
    private final Paint shadowPaint = new Paint();
    private final Path shadowPath = new Path();
    private Paint fillPaint = new Paint();
    private int colorNear;
    private int colorMid;
    private int colorFar;
    @NonNull
    private final Paint cornerPaint;
    @NonNull private final Paint edgePaint;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int baseColor) {
        // Runs before cornerPaint exists. This works because setBaseColor only touches the color
        // fields and shadowPaint, which its field initializer has already created.
        setBaseColor(baseColor);
        this.fillPaint.setColor(Color.TRANSPARENT);

        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);

        this.edgePaint = new Paint(this.cornerPaint);
    }

    /**
     * 绘制部分阴影
     *
     * @param canvas       画布
     * @param matrix       变换矩阵
     * @param bounds       当前绘制曲线的边界
     * @param offset       阴影偏移
     * @param startAngle   弧线起始角度
     * @param sweepAngle   弧线扫过角度
     */
    public void drawCorner(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF bounds,
                           int offset, float startAngle, float sweepAngle) {
        // 扫过角度为负时按反向渐变绘制
        boolean inverse = sweepAngle < 0;
        Path arcPath = shadowPath;
        // In the inverse case no path is built and bounds is not grown, so the gradient runs from
        // colorFar at the inner stop out to colorNear at the rim.
        if (inverse) {
            EDGE_COLORS[0] = 0;
            EDGE_COLORS[1] = colorFar;
            EDGE_COLORS[2] = colorMid;
            EDGE_COLORS[3] = colorNear;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // Grows the caller's RectF by offset on every side, so the gradient extends offset
            // past the arc; the caller sees the enlarged bounds afterwards.
            bounds.inset(-offset, -offset);

            EDGE_COLORS[0] = 0;
            EDGE_COLORS[1] = colorNear;
            EDGE_COLORS[2] = colorMid;
            EDGE_COLORS[3] = colorFar;
        }

        float radius = bounds.width() / 2f;
        // A zero or negative width returns before the shader is set and before save, so the canvas
        // and cornerPaint are left untouched.
        if (radius <= 0) return;
        // Example: a width of 20 with offset 4 grows to 28, so radius is 14 and radiusRatio is 1 -
        // 4/14 ≈ 0.714, which places colorNear on the original arc. interValue is halfway
        // between radiusRatio and 1.
        float radiusRatio = 1 - (offset / radius);
        float interValue = (1.0F - radiusRatio) / 2.0F + radiusRatio;
        EDGE_STOPS[1] = radiusRatio;
        EDGE_STOPS[2] = interValue;
        RadialGradient gradient =
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        EDGE_COLORS,
                        EDGE_STOPS,
                        Shader.TileMode.CLAMP);
        cornerPaint.setShader(gradient);

        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width squashes the circular gradient onto an elliptical corner;
        // a width of 28 and height of 14 gives a factor of 0.5.
        canvas.scale(1, bounds.height() / bounds.width());
        if (!inverse) {
            // Clipping out the wedge keeps the shadow from painting over the area of the original
            // arc.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, fillPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * 绘制阴影边
     *
     * @param canvas 画布
     * @param matrix 变换矩阵
     * @param bounds 边的矩形
     * @param offset 阴影模糊程度
     */
    public void drawEdge(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF bounds,
            int offset) {
        // The net effect is that only top moves up by offset. For example, top 10, bottom 20 and
        // offset 4 becomes bottom 24 after the first step, then top 6 and bottom 20.
        bounds.bottom += offset;
        bounds.offset(0, -offset);

        CORNER_COLORS[0] = colorFar;
        CORNER_COLORS[1] = colorMid;
        CORNER_COLORS[2] = colorNear;

        // The gradient runs from top to bottom, from colorFar to colorNear, with colorMid halfway.
        edgePaint.setShader(
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        CORNER_COLORS,
                        CORNER_STOPS,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    @NonNull
    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void setBaseColor(int baseColor) {
        this.colorNear = ColorUtils.setAlphaComponent(baseColor, ALPHA_NEAR);
        this.colorMid = ColorUtils.setAlphaComponent(baseColor, ALPHA_MID);
        this.colorFar = ColorUtils.setAlphaComponent(baseColor, ALPHA_FAR);

        // shadowPaint carries only colorNear; the two other shades are used by the draw methods.
        shadowPaint.setColor(colorNear);
    }
}
