package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** 指南针, 金属探测器 and 分贝仪 (the last two for VIP members). */
@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {
    /** Home opens first, as the app does, which is what lets the VIP tools open. */
    private static void openHome() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(App.getHomeActivity());
    }

    static <T extends Activity> T open(Class<T> screenClass, int... sensorTypes) {
        ActivityController<T> controller = Robolectric.buildActivity(screenClass);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        return controller.setup().get();
    }

    static void send(Activity screen, int type, float x, float y, float z) {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type))
                .setValues(new float[]{x, y, z})
                .setTimestamp(System.nanoTime())
                .build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void compassTurnsTheDialToTheHeadingOfTheMagneticField() {
        CompassActivity screen = open(CompassActivity.class, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        assertEquals("正在读取方向…", shown(screen, R.id.tv_direction));
        send(screen, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        assertEquals("one sensor alone moves nothing", "正在读取方向…", shown(screen, R.id.tv_direction));
        // lying flat, the field's horizontal part along the phone's -x axis: the top points east
        send(screen, Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f);
        assertEquals("东 90°", shown(screen, R.id.tv_direction));
    }

    @Test
    public void compassSaysSoWithoutAMagneticFieldSensor() {
        CompassActivity screen = open(CompassActivity.class, Sensor.TYPE_ACCELEROMETER);
        assertEquals("当前设备不支持指南针", shown(screen, R.id.tv_direction));
        assertEquals("当前设备不支持指南针(缺少加速度或磁场传感器)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void metalDetectorReportsAFieldFarFromTheBaselineUntilRecalibrated() {
        openHome();
        MetalDetectionActivity screen = open(MetalDetectionActivity.class, Sensor.TYPE_MAGNETIC_FIELD);
        screen.findViewById(R.id.button1).performClick();
        assertEquals("还没有读到磁场数据", ShadowToast.getTextOfLatestToast());
        send(screen, Sensor.TYPE_MAGNETIC_FIELD, 30f, 0f, -40f);
        assertEquals("50.0 µT", shown(screen, R.id.tv_value));
        assertEquals("未检测到金属", shown(screen, R.id.tv_status));
        send(screen, Sensor.TYPE_MAGNETIC_FIELD, 60f, 0f, -80f);
        assertEquals("100.0 µT", shown(screen, R.id.tv_value));
        assertEquals("检测到金属！", shown(screen, R.id.tv_status));
        screen.findViewById(R.id.button1).performClick();
        assertEquals("已校准，基准值 100.0 µT", ShadowToast.getTextOfLatestToast());
        assertEquals("未检测到金属", shown(screen, R.id.tv_status));
    }

    @Test
    public void metalDetectorSaysSoWithoutAMagneticFieldSensor() {
        openHome();
        MetalDetectionActivity screen = open(MetalDetectionActivity.class);
        assertEquals("当前设备不支持金属探测(无磁场传感器)", shown(screen, R.id.tv_status));
    }

    @Test
    public void decibelMeterRefusedTheMicrophoneSaysSoAndSendsToTheSettings() {
        openHome();
        ActivityController<CompassServantActivity> controller = Robolectric.buildActivity(CompassServantActivity.class).setup();
        CompassServantActivity screen = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未获得录音权限，无法测量分贝", shown(screen, R.id.tv_status));
        assertEquals("-- dB", shown(screen, R.id.tv_db));
        assertEquals("需要录音权限才能测量分贝", ShadowToast.getTextOfLatestToast());
        assertEquals("去设置开启录音权限", shown(screen, R.id.button1));

        screen.findViewById(R.id.button1).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // granted in the settings, back on the screen: it measures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller.pause().stop().restart().start().resume();
        assertEquals("暂停测量", shown(screen, R.id.button1));
        screen.findViewById(R.id.button1).performClick();
        assertEquals("已暂停测量", shown(screen, R.id.tv_status));
        assertEquals("开始测量", shown(screen, R.id.button1));
    }
}
