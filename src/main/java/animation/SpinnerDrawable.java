/*
 * Draws a twelve-spoke spinner that turns in 30-degree steps while a looping ValueAnimator runs.
 * start() registers this drawable as the animator's update listener. Each update snaps the
 * animated value to a multiple of 30, stores it in angle and invalidates. draw() then rotates the
 * canvas by angle and paints a cached capsule path twelve times, each with more alpha. The path is
 * rebuilt only when the size of the bounds changes.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;

    public int angle = 0;
    public ValueAnimator animator;
    public Path dotPath = new Path();

    public SpinnerDrawable() {
        // A null interpolator makes the timing linear, so the value sweeps 30 to 3600 in ten
        // seconds, about one 30-degree step every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Radius is 1/22 of the width, at least 1 px. For width 220, r is 10 and the capsule spans
        // x 160 to 220 at mid-height.
        float r = Math.max(1, width/22f);

        if (lastWidth != width || lastHeight != height) {
            dotPath.reset();
            dotPath.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            dotPath.addRect(width - 5 * r, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            dotPath.addCircle(width - 5 * r, height / 2f, r, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke from 85; (i+5)*17 reaches 255 at i = 10 and is capped
            // for i = 11. This overwrites any alpha set through setAlpha.
            paint.setAlpha(Math.min(255, (i+5)*17));
            // The canvas turns another 30 degrees before each spoke, so twelve spokes fill the
            // circle and the first sits at angle + 30.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(dotPath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator isn't running, so repeated start()
            // calls don't register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofInt yields an Integer. The next step floors it to a multiple of 30, e.g. 95 gives 90.
        // Values past 360 stay as they are, since rotation wraps.
        int angleIn360 = (int) animation.getAnimatedValue();
        // snap to 30-degree steps
        angle = angleIn360 / 30 * 30;
        invalidateSelf();
    }

}
