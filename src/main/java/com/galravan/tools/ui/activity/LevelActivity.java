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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LevelView;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/**
 * 水平仪: reads the accelerometer (and the magnetic sensor when present), turns the readings into
 * pitch and roll and moves the bubble of the LevelView. The angles are also shown in degrees.
 */
public class LevelActivity extends AppCompatActivity implements SensorEventListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private LevelView levelView;
    private TextView tvlHorz;
    private TextView tvlVertical;
    private TextView tvvHorz;
    private TextView tvvVertical;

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
        setContentView(R.layout.activity_level);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.水平仪));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        levelView = findViewById(R.id.levelView);
        tvlHorz = findViewById(R.id.tvl_horz);
        tvlVertical = findViewById(R.id.tvl_vertical);
        tvvHorz = findViewById(R.id.tvv_horz);
        tvvVertical = findViewById(R.id.tvv_vertical);
        tvlHorz.setText("水平:");
        tvlVertical.setText("垂直:");

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        // Without an accelerometer there is nothing to measure.
        if (accelerometer == null) {
            ToastUtils2.show("当前设备不支持水平仪(无加速度传感器)");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            if (magnetic != null) {
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
            }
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
            gravityValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        }
        if (gravityValues == null) {
            return;
        }
        double pitch;
        double roll;
        if (magneticValues != null && SensorManager.getRotationMatrix(rotation, null, gravityValues, magneticValues)) {
            SensorManager.getOrientation(rotation, orientation);
            pitch = orientation[1];
            roll = orientation[2];
        } else {
            // Accelerometer only: tilt of the screen around its two axes.
            float x = gravityValues[0], y = gravityValues[1], z = gravityValues[2];
            pitch = -Math.atan2(y, Math.sqrt(x * x + z * z));
            roll = Math.atan2(-x, Math.sqrt(y * y + z * z));
        }
        onAngleChanged(roll, pitch);
    }

    /** Radians in, bubble moved and both angles shown in degrees. */
    public void onAngleChanged(double roll, double pitch) {
        levelView.setAngles(roll, pitch);
        tvvHorz.setText(String.format(Locale.getDefault(), "%.1f°", Math.toDegrees(roll)));
        tvvVertical.setText(String.format(Locale.getDefault(), "%.1f°", Math.toDegrees(pitch)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
