package com.galravan.tools.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/**
 * 金属探测器: reads the magnetic field sensor and shows the total field strength in µT
 * (sqrt(x² + y² + z²)) with its three axes and a gauge. The first reading (or the one taken when
 * 校准 is tapped) is the baseline; a rise or fall of {@link #ALERT_DELTA} µT or more from it is
 * reported as metal nearby.
 */
public class MetalDetectionActivity extends AppCompatActivity implements SensorEventListener {

    /** Change from the baseline, in µT, from which metal is reported. */
    static final float ALERT_DELTA = 30f;
    /** Top of the gauge, in µT. */
    static final int GAUGE_MAX = 200;

    private TextView tvValue;
    private TextView tvAxes;
    private TextView tvStatus;
    private ProgressBar gauge;

    private SensorManager sensorManager;
    private Sensor magnetic;
    /** Baseline field in µT; negative until the first reading. */
    private float baseline = -1f;
    private float lastStrength = -1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "金属探测器")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_metal_detection);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.金属探测器));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        tvValue = findViewById(R.id.tv_value);
        tvAxes = findViewById(R.id.tv_axes);
        tvStatus = findViewById(R.id.tv_status);
        gauge = findViewById(R.id.progress);
        gauge.setMax(GAUGE_MAX);
        MaterialButton calibrate = findViewById(R.id.button1);
        calibrate.setOnClickListener(v -> {
            if (lastStrength < 0) {
                ToastUtils2.show("还没有读到磁场数据");
                return;
            }
            baseline = lastStrength;
            ToastUtils2.show(String.format(Locale.getDefault(), "已校准，基准值 %.1f µT", baseline));
            showStrength(lastStrength, null);
        });

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (magnetic == null) {
            tvStatus.setText("当前设备不支持金属探测(无磁场传感器)");
            ToastUtils2.show("当前设备不支持金属探测器(无磁场传感器)");
        } else {
            tvStatus.setText("请将手机靠近要检测的物体");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && magnetic != null) {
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
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float strength = strength(x, y, z);
        lastStrength = strength;
        if (baseline < 0) {
            baseline = strength;
        }
        showStrength(strength, event.values);
    }

    /** Total field strength in µT of the three axis readings. */
    static float strength(float x, float y, float z) {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /** True when the field differs from the baseline by ALERT_DELTA µT or more. */
    static boolean isMetal(float strength, float baseline) {
        return Math.abs(strength - baseline) >= ALERT_DELTA;
    }

    private void showStrength(float strength, float[] axes) {
        tvValue.setText(String.format(Locale.getDefault(), "%.1f µT", strength));
        if (axes != null) {
            tvAxes.setText(String.format(Locale.getDefault(), "X: %.1f  Y: %.1f  Z: %.1f µT   基准: %.1f µT", axes[0], axes[1], axes[2], baseline));
        }
        gauge.setProgress(Math.min(GAUGE_MAX, Math.round(strength)));
        if (isMetal(strength, baseline)) {
            tvStatus.setText("检测到金属！");
            tvStatus.setTextColor(Color.RED);
        } else {
            tvStatus.setText("未检测到金属");
            tvStatus.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
