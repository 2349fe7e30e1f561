package com.galravan.tools.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 分贝仪: records from the microphone with AudioRecord (16-bit mono PCM), takes the RMS of each
 * buffer and shows it as a sound level in dB (20·log10(rms)), with minimum, average and maximum of
 * the session and a gauge. Without the RECORD_AUDIO permission it measures nothing and says so;
 * the button asks for the permission again (or opens the app's settings when it was refused for
 * good).
 */
public class CompassServantActivity extends AppCompatActivity {

    private static final int SAMPLE_RATE = 44100;
    /** Top of the gauge, in dB. */
    static final int GAUGE_MAX = 120;

    private TextView tvDb;
    private TextView tvStats;
    private TextView tvStatus;
    private ProgressBar gauge;
    private MaterialButton button;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean measuring;
    private Thread recordThread;
    private AudioRecord audioRecord;

    /** The last permission request was refused; never = refused for good. */
    private boolean permissionRefused;
    private boolean refusedForGood;
    /** Measuring was running when the screen went to the background. */
    private boolean resumeOnStart;

    private double minDb = Double.MAX_VALUE;
    private double maxDb = 0;
    private double sumDb = 0;
    private long count = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, CompassServantActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "分贝仪")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_decibel);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("分贝仪");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        tvDb = findViewById(R.id.tv_db);
        tvStats = findViewById(R.id.tv_stats);
        tvStatus = findViewById(R.id.tv_status);
        gauge = findViewById(R.id.progress);
        gauge.setMax(GAUGE_MAX);
        button = findViewById(R.id.button1);
        button.setOnClickListener(v -> {
            if (measuring) {
                stopMeasuring();
                tvStatus.setText("已暂停测量");
                button.setText("开始测量");
            } else if (refusedForGood) {
                XXPermissions.startPermissionActivity(this, Manifest.permission.RECORD_AUDIO);
            } else {
                requestAndStart();
            }
        });
        requestAndStart();
    }

    private void requestAndStart() {
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    permissionRefused = false;
                    refusedForGood = false;
                    startMeasuring();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                onPermissionRefused(never);
            }
        });
    }

    private void onPermissionRefused(boolean never) {
        stopMeasuring();
        permissionRefused = true;
        refusedForGood = never;
        tvDb.setText("-- dB");
        tvStatus.setText("未获得录音权限，无法测量分贝");
        button.setText(never ? "去设置开启录音权限" : "授予录音权限");
        ToastUtils2.show("需要录音权限才能测量分贝");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from the settings page with the permission now granted, or back from the
        // background after a running measurement was paused in onStop.
        if (tvStatus == null || measuring) {
            return;
        }
        boolean granted = XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO);
        if (permissionRefused && granted) {
            permissionRefused = false;
            refusedForGood = false;
            startMeasuring();
        } else if (resumeOnStart && granted) {
            startMeasuring();
        }
        resumeOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (measuring) {
            stopMeasuring();
            resumeOnStart = true;
        }
    }

    @Override
    protected void onDestroy() {
        stopMeasuring();
        super.onDestroy();
    }

    @SuppressWarnings("MissingPermission")
    private void startMeasuring() {
        if (measuring) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minBuffer, 4096);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                micUnavailable();
                return;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            micUnavailable();
            return;
        }
        audioRecord = record;
        measuring = true;
        tvStatus.setText("正在测量…");
        button.setText("暂停测量");
        final short[] buffer = new short[bufferSize / 2];
        final AtomicBoolean updatePending = new AtomicBoolean(false);
        recordThread = new Thread(() -> {
            long lastPost = 0;
            double peakDb = 0;
            while (measuring) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // The loudest buffer since the last update is shown, at most ten times a
                    // second and only once the previous update has been drawn.
                    peakDb = Math.max(peakDb, decibel(buffer, read));
                    long now = System.nanoTime();
                    if (now - lastPost >= 100_000_000L && updatePending.compareAndSet(false, true)) {
                        final double db = peakDb;
                        peakDb = 0;
                        lastPost = now;
                        mainHandler.post(() -> {
                            updatePending.set(false);
                            if (measuring) {
                                showLevel(db);
                            }
                        });
                    }
                } else if (read < 0) {
                    mainHandler.post(() -> {
                        if (measuring) {
                            micUnavailable();
                        }
                    });
                    break;
                } else {
                    // Nothing available yet: wait a little instead of spinning.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }, "decibel-meter");
        recordThread.start();
    }

    private void micUnavailable() {
        stopMeasuring();
        tvStatus.setText("麦克风不可用，无法测量");
        button.setText("重新测量");
        ToastUtils2.show("麦克风被占用或不可用");
    }

    private void stopMeasuring() {
        measuring = false;
        Thread thread = recordThread;
        recordThread = null;
        if (thread != null) {
            try {
                thread.join(500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (RuntimeException ignored) {
            }
            record.release();
        }
    }

    /** Sound level of n 16-bit samples: 20·log10 of their RMS, 0 for silence. */
    static double decibel(short[] samples, int n) {
        if (n <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / n);
        if (rms < 1) {
            return 0;
        }
        return 20 * Math.log10(rms);
    }

    private void showLevel(double db) {
        count++;
        sumDb += db;
        minDb = Math.min(minDb, db);
        maxDb = Math.max(maxDb, db);
        tvDb.setText(String.format(Locale.getDefault(), "%.1f dB", db));
        tvStats.setText(String.format(Locale.getDefault(), "最小: %.1f dB   平均: %.1f dB   最大: %.1f dB", minDb, sumDb / count, maxDb));
        gauge.setProgress((int) Math.min(GAUGE_MAX, Math.round(db)));
        tvStatus.setText(describe(db));
        tvStatus.setVisibility(View.VISIBLE);
    }

    /** Everyday comparison for a level in dB. */
    static String describe(double db) {
        if (db < 30) return "非常安静";
        if (db < 50) return "安静，如图书馆";
        if (db < 70) return "正常交谈";
        if (db < 90) return "嘈杂，如马路车流";
        return "非常吵闹，长时间会损伤听力";
    }
}
