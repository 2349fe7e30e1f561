package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    private static LevelActivity open(int... sensorTypes) {
        return SensorScreensTest.open(LevelActivity.class, sensorTypes);
    }

    @Test
    public void showsTheTiltReadFromTheAccelerometer() {
        LevelActivity screen = open(Sensor.TYPE_ACCELEROMETER);
        SensorScreensTest.send(screen, Sensor.TYPE_ACCELEROMETER, -1f, -5f, 5f);
        assertEquals("8.0°", SensorScreensTest.shown(screen, R.id.tvv_horz));
        assertEquals("44.4°", SensorScreensTest.shown(screen, R.id.tvv_vertical));
        LevelView bubble = screen.findViewById(R.id.levelView);
        assertEquals(Math.atan2(1, Math.sqrt(50)), bubble.getRollAngle(), 1e-6);
    }

    @Test
    public void withACompassTheRollComesFromTheRotationMatrix() {
        LevelActivity screen = open(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        SensorScreensTest.send(screen, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        assertEquals("a compass reading alone moves nothing", "", SensorScreensTest.shown(screen, R.id.tvv_horz));
        SensorScreensTest.send(screen, Sensor.TYPE_ACCELEROMETER, -1f, -5f, 5f);
        // roll = atan2(-x, z) = atan2(1, 5), pitch = asin(-y / |g|)
        assertEquals("11.3°", SensorScreensTest.shown(screen, R.id.tvv_horz));
        assertEquals("44.4°", SensorScreensTest.shown(screen, R.id.tvv_vertical));
    }

    @Test
    public void saysSoWhenThereIsNoAccelerometer() {
        LevelActivity screen = open();
        assertEquals("当前设备不支持水平仪(无加速度传感器)", ShadowToast.getTextOfLatestToast());
        assertEquals("水平:", SensorScreensTest.shown(screen, R.id.tvl_horz));
    }
}
