package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.RulerView;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {
    @Test
    public void theRulerStartsFromTheStoredCalibrationAndFollowsTheSlider() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putFloat("刻度尺", 3.0f).commit();
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        Slider slider = screen.findViewById(R.id.seekbar);
        assertEquals(3.0f, slider.getValue(), 0f);
        assertEquals(3.0f, RulerView.pixelsPerUnit, 0f);
        slider.setValue(2.0f);
        assertEquals(2.0f, RulerView.pixelsPerUnit, 0f);
        // The slider must draw with the stored value (it rejects a value outside its range).
        android.view.View root = screen.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        slider.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 200, android.graphics.Bitmap.Config.ARGB_8888)));
    }
}
