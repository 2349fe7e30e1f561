package com.galravan.tools.calculator;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthTest {
    private static void touch(EditText field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static String text(Length screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void metresTypedAreShownInEveryOtherUnit() {
        Length screen = Robolectric.buildActivity(Length.class).setup().get();
        EditText metres = screen.findViewById(R.id.mi_edit);
        touch(metres);
        metres.setText("2");
        assertEquals("0.002", text(screen, R.id.kmi_edit));
        assertEquals("200.0", text(screen, R.id.limi_edit));
        assertEquals("2.0E9", text(screen, R.id.nami_edit));
    }

    @Test
    public void theTouchedFieldIsTheSourceAndABadNumberChangesNothing() {
        Length screen = Robolectric.buildActivity(Length.class).setup().get();
        EditText km = screen.findViewById(R.id.kmi_edit);
        touch(km);
        km.setText("1.5");
        assertEquals("1500.0", text(screen, R.id.mi_edit));
        km.setText("-");
        assertEquals("1500.0", text(screen, R.id.mi_edit));
        km.setText("3");
        assertEquals("3000.0", text(screen, R.id.mi_edit));
    }

    @Test
    public void typingIntoAnUntouchedFieldConvertsFromThatField() {
        Length screen = Robolectric.buildActivity(Length.class).setup().get();
        EditText km = screen.findViewById(R.id.kmi_edit);
        touch(km);
        km.setText("1");
        ((EditText) screen.findViewById(R.id.mi_edit)).setText("5");
        assertEquals("5", text(screen, R.id.mi_edit));
        assertEquals("0.005", text(screen, R.id.kmi_edit));
    }
}
