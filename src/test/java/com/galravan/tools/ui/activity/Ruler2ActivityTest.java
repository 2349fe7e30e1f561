package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galravan.tools.ui.widget.RulerView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Ruler2ActivityTest {
    private static RulerView2 ruler(Ruler2Activity screen) {
        RulerView2 ruler = (RulerView2) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 1000, 1600);
        return ruler;
    }

    private static void touch(View view, int action, float x, long downTime, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, 100, 0));
    }

    private static float pxPerMm(View view) {
        return view.getResources().getDisplayMetrics().xdpi / 25.4f;
    }

    @Test
    public void theLineReadsMillimetresAndADoubleTapStartsTheScaleThere() {
        Ruler2Activity screen = Robolectric.buildActivity(Ruler2Activity.class).setup().get();
        RulerView2 ruler = ruler(screen);
        float mm = pxPerMm(ruler);
        long t = SystemClock.uptimeMillis();
        touch(ruler, MotionEvent.ACTION_DOWN, 20 * mm, t, t);
        touch(ruler, MotionEvent.ACTION_MOVE, 40 * mm, t, t + 10);
        touch(ruler, MotionEvent.ACTION_UP, 40 * mm, t, t + 20);
        assertEquals(40f, ruler.getReadingMm(), 0.01f);
        // Dragging past the edge stops the line at the edge.
        touch(ruler, MotionEvent.ACTION_DOWN, 5000, t + 1000, t + 1000);
        touch(ruler, MotionEvent.ACTION_UP, 5000, t + 1000, t + 1010);
        assertEquals(1000 / mm, ruler.getReadingMm(), 0.01f);

        ruler.setLineX(40 * mm);
        long d = t + 5000;
        touch(ruler, MotionEvent.ACTION_DOWN, 40 * mm, d, d);
        touch(ruler, MotionEvent.ACTION_UP, 40 * mm, d, d + 30);
        touch(ruler, MotionEvent.ACTION_DOWN, 40 * mm, d + 100, d + 100);
        touch(ruler, MotionEvent.ACTION_UP, 40 * mm, d + 100, d + 130);
        assertEquals(40, ruler.getKedu());
        assertEquals(40f, ruler.getReadingMm(), 0.01f);
    }

    @Test
    public void theLineAndScaleSurviveARecreate() {
        ActivityController<Ruler2Activity> controller = Robolectric.buildActivity(Ruler2Activity.class).setup();
        RulerView2 ruler = ruler(controller.get());
        ruler.setKedu(120);
        ruler.setLineX(300);
        controller.recreate();
        RulerView2 again = ruler(controller.get());
        assertEquals(120, again.getKedu());
        assertEquals(300f, again.getLineX(), 0f);
    }
}
