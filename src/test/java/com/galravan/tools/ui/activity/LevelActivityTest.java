package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    private static LevelActivity open(int... sensorTypes) {
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        return controller.setup().get();
    }

    private static void send(LevelActivity screen, int type, float x, float y, float z) {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type))
                .setValues(new float[]{x, y, z})
                .setTimestamp(System.nanoTime())
                .build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        ShadowLooper.idleMainLooper();
    }

    private static String shown(LevelActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTiltReadFromTheAccelerometer() {
        LevelActivity screen = open(Sensor.TYPE_ACCELEROMETER);
        send(screen, Sensor.TYPE_ACCELEROMETER, -1f, -5f, 5f);
        assertEquals("8.0°", shown(screen, R.id.tvv_horz));
        assertEquals("44.4°", shown(screen, R.id.tvv_vertical));
        LevelView bubble = screen.findViewById(R.id.levelView);
        assertEquals(Math.atan2(1, Math.sqrt(50)), bubble.getRollAngle(), 1e-6);
    }

    @Test
    public void withACompassTheRollComesFromTheRotationMatrix() {
        LevelActivity screen = open(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        send(screen, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        assertEquals("a compass reading alone moves nothing", "", shown(screen, R.id.tvv_horz));
        send(screen, Sensor.TYPE_ACCELEROMETER, -1f, -5f, 5f);
        // roll = atan2(-x, z) = atan2(1, 5), pitch = asin(-y / |g|)
        assertEquals("11.3°", shown(screen, R.id.tvv_horz));
        assertEquals("44.4°", shown(screen, R.id.tvv_vertical));
    }

    @Test
    public void saysSoWhenThereIsNoAccelerometer() {
        LevelActivity screen = open();
        assertEquals("当前设备不支持水平仪(无加速度传感器)", ShadowToast.getTextOfLatestToast());
        assertEquals("水平:", shown(screen, R.id.tvl_horz));
    }
}
