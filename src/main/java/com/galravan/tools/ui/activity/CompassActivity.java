package com.galravan.tools.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.CompassView;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/**
 * 指南针: combines the accelerometer and the magnetic field sensor into a rotation matrix, takes the
 * azimuth from it and turns the CompassView dial to the heading. The heading is also shown as text
 * (direction name and degrees), together with pitch and roll.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    /** Weight of a new reading in the low-pass filter that steadies the needle. */
    private static final float SMOOTHING = 0.15f;

    private CompassView compassView;
    private TextView tvDirection;
    private TextView tvDetail;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetic;

    private float[] gravityValues;
    private float[] magneticValues;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.指南针));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        compassView = findViewById(R.id.compassView);
        tvDirection = findViewById(R.id.tv_direction);
        tvDetail = findViewById(R.id.tv_detail);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (accelerometer == null || magnetic == null) {
            tvDirection.setText("当前设备不支持指南针");
            ToastUtils2.show("当前设备不支持指南针(缺少加速度或磁场传感器)");
        } else {
            tvDirection.setText("正在读取方向…");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && accelerometer != null && magnetic != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravityValues = smooth(event.values, gravityValues);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = smooth(event.values, magneticValues);
        }
        if (gravityValues == null || magneticValues == null) {
            return;
        }
        if (!SensorManager.getRotationMatrix(rotation, null, gravityValues, magneticValues)) {
            return;
        }
        SensorManager.getOrientation(rotation, orientation);
        float azimuth = (float) Math.toDegrees(orientation[0]);
        onHeadingChanged(normalize(azimuth), (float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));
    }

    /** Heading in degrees clockwise from magnetic north (0..360); pitch and roll in degrees. */
    public void onHeadingChanged(float heading, float pitch, float roll) {
        compassView.setDirectionAngle(heading);
        tvDirection.setText(String.format(Locale.getDefault(), "%s %d°", directionName(heading), (int) heading));
        tvDetail.setText(String.format(Locale.getDefault(), "俯仰角: %.1f°    横滚角: %.1f°", pitch, roll));
    }

    /** 0..360 with 360 folded to 0. */
    static float normalize(float degrees) {
        float d = degrees % 360f;
        if (d < 0) {
            d += 360f;
        }
        return d;
    }

    /** Eight-point name of a heading: 北, 东北, 东, 东南, 南, 西南, 西, 西北. */
    static String directionName(float heading) {
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        int index = (int) ((normalize(heading) + 22.5f) / 45f) % 8;
        return names[index];
    }

    private static float[] smooth(float[] input, float[] output) {
        if (output == null) {
            return input.clone();
        }
        for (int i = 0; i < output.length && i < input.length; i++) {
            output[i] = output[i] + SMOOTHING * (input[i] - output[i]);
        }
        return output;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            ToastUtils2.show("磁场干扰较大，请将手机按8字形晃动校准");
        }
    }
}
