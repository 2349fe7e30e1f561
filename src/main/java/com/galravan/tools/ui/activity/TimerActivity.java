package com.galravan.tools.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.service.TimerService;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/**
 * 定时器 countdown: binds to TimerService and shows its remaining time as mm:ss. The length comes
 * from the default stored by TimerStartActivity (prefs NORTHEN_BANK_POMODORO, key
 * PREFS_POMODORO_TIMER, in seconds; 25 minutes when none is stored). The first button starts,
 * pauses and resumes the countdown (TimerService.toggleTimer), the second stops it
 * (TimerService.stopTimer). The time follows the service's TIMER_STATE_UPDATE broadcasts, so it
 * keeps running while the screen is closed and is shown again when it is reopened.
 */
public class TimerActivity extends AppCompatActivity {

    static final String PREFS_NAME = "NORTHEN_BANK_POMODORO";
    static final String PREFS_KEY = "PREFS_POMODORO_TIMER";
    static final int DEFAULT_SECONDS = 25 * 60;

    private TextView tvTime;
    private TextView tvState;
    private MaterialButton btnToggle;
    private MaterialButton btnStop;

    private TimerService timerService;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof TimerService.TimerBinder) {
                timerService = ((TimerService.TimerBinder) service).getService();
            }
            refresh();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            timerService = null;
            refresh();
        }
    };

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TimerService.ACTION_STATE_UPDATE.equals(intent.getAction())) {
                long remain = intent.getLongExtra(TimerService.EXTRA_REMAIN_MS, 0);
                tvTime.setText(format(remain));
                if (remain == 0) {
                    tvState.setText("定时结束");
                    btnToggle.setText("重新开始");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("定时器");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        tvTime = findViewById(R.id.tv_time);
        tvState = findViewById(R.id.tv_state);
        btnToggle = findViewById(R.id.button1);
        btnStop = findViewById(R.id.button2);

        btnToggle.setOnClickListener(v -> toggle());
        btnStop.setOnClickListener(v -> {
            if (timerService != null) {
                timerService.stopTimer();
            }
            refresh();
        });
        refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(TimerService.ACTION_STATE_UPDATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, filter);
        }
        bound = bindService(new Intent(this, TimerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(stateReceiver);
        if (bound) {
            unbindService(connection);
            bound = false;
            timerService = null;
        }
    }

    /** Start from idle, pause while running, resume while paused; a finished timer starts anew. */
    private void toggle() {
        if (timerService == null) {
            tvState.setText("定时服务未连接，请稍后再试");
            return;
        }
        if (timerService.getState() == TimerService.STATE_FINISHED) {
            timerService.stopTimer();
        }
        timerService.toggleTimer(defaultSeconds());
        refresh();
    }

    /** Countdown length in seconds, as stored by TimerStartActivity. */
    int defaultSeconds() {
        int seconds = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getInt(PREFS_KEY, DEFAULT_SECONDS);
        return seconds > 0 ? seconds : DEFAULT_SECONDS;
    }

    private void refresh() {
        int state = timerService == null ? TimerService.STATE_IDLE : timerService.getState();
        switch (state) {
            case TimerService.STATE_RUNNING:
                tvTime.setText(format(timerService.getRemainMs() > 0 ? timerService.getRemainMs() : defaultSeconds() * 1000L));
                tvState.setText("正在计时");
                btnToggle.setText("暂停");
                btnStop.setEnabled(true);
                break;
            case TimerService.STATE_PAUSED:
                tvTime.setText(format(timerService.getRemainMs()));
                tvState.setText("已暂停");
                btnToggle.setText("继续");
                btnStop.setEnabled(true);
                break;
            case TimerService.STATE_FINISHED:
                tvTime.setText(format(0));
                tvState.setText("定时结束");
                btnToggle.setText("重新开始");
                btnStop.setEnabled(true);
                break;
            default:
                tvTime.setText(format(defaultSeconds() * 1000L));
                tvState.setText("定时 " + defaultSeconds() / 60 + " 分钟");
                btnToggle.setText("开始");
                btnStop.setEnabled(false);
        }
    }

    /** Milliseconds as mm:ss (hh:mm:ss from one hour), rounded up to the next whole second. */
    static String format(long ms) {
        long total = (ms + 999) / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
