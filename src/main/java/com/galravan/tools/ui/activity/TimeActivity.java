/*
 * Shows a full-screen clock on a ticker view and keeps the screen on while it is open. A Timer
 * thread fires once a second and posts each update to the UI thread, where a toggle picks 24-hour
 * or 12-hour digits. Taps on the root show or hide the control layout, and other buttons resize
 * the digits or fade the colors between black and white. The shared inverted flag records which
 * way the next color fade goes, and onDestroy must cancel the timer.
 */
package com.galravan.tools.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityTimeBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeActivity extends BaseActivity<ActivityTimeBinding> {

    /**
     * Its one background thread runs the clock task; it stays alive until cancelled in onDestroy.
     */
    private final Timer timer = new Timer();
    /**
     * When true, the next color tap fades to a black background with white text; each tap flips
     * it.
     */
    private boolean inverted;

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The overshoot makes each changing digit roll slightly past its place before settling.
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // Limits the ticker's rolling animation to digit characters, which is all the time strings
        // change.
        binding.tickerView.setCharacterLists(TickerUtils.provideNumberList());

        TimerTask clockTask = new TimerTask() {
            private void updateClock() {
                // Button b1 selects 24-hour "HH"; otherwise "hh" gives 12-hour digits with no
                // AM/PM marker, so 15:04:05 shows as 03:04:05. The date line is the same in both
                // branches.
                if (binding.toggle.getCheckedButtonId() == R.id.b1) {
                    binding.tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                } else {
                    binding.tickerView.setText(new SimpleDateFormat("hh:mm:ss").format(new Date()));
                    binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                }
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void run() {
                // TimerTask.run executes on the Timer thread, and views may only be changed on the
                // UI thread.
                runOnUiThread(() -> {
                    // update the UI here
                    updateClock();
                });
            }
        };
        // The first tick runs at once and then every 1000 ms, so the display never waits a second
        // to fill.
        timer.scheduleAtFixedRate(clockTask, 0, 1000);

        binding.getRoot().setOnClickListener(v -> {
            // Starting the transition before the visibility change lets the layout change animate
            // instead of jumping.
            TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
            // Each tap on the root flips the controls between shown and hidden.
            binding.layout.setVisibility(binding.layout.getVisibility() == View.GONE ?View.VISIBLE:View.GONE);
        });

        binding.add.setOnClickListener(v -> {
            // Each tap adds 10 to the current size, and the minus button subtracts 10; neither
            // direction applies a limit.
            binding.tickerView.setTextSize(binding.tickerView.getTextSize()+10);
        });

        binding.minus.setOnClickListener(v -> {
            binding.tickerView.setTextSize(binding.tickerView.getTextSize()-10);
        });

        int currentNightMode = getResources().getConfiguration().uiMode;
        // Only a uiMode exactly equal to normal type plus night-yes counts as night here; any
        // other value sets inverted to true.
        if (currentNightMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES)){
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            inverted = true;
        }else {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            inverted = false;
        }

        binding.color.setOnClickListener(v -> {
            if (inverted){
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
                // In ARGB ints, -1 is opaque white and -16777216 opaque black, so the background
                // fades white to black over 800 ms. ArgbEvaluator blends each channel separately;
                // plain int interpolation would pass through unrelated colors.
                ObjectAnimator animator = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", -1, -16777216);
                animator.setDuration(800);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                ObjectAnimator animator1 = ObjectAnimator.ofInt(binding.tickerView, "TextColor", -16777216,-1);
                animator1.setDuration(800);
                animator1.setEvaluator(new ArgbEvaluator());
                animator1.setRepeatMode(ValueAnimator.RESTART);
                animator1.start();
                ObjectAnimator animator2 = ObjectAnimator.ofInt(binding.textView, "TextColor", -16777216,-1);
                animator2.setDuration(800);
                animator2.setEvaluator(new ArgbEvaluator());
                animator2.setRepeatMode(ValueAnimator.RESTART);
                animator2.start();
                inverted = false;
            }else{
                // The reverse fade: background black to white and both text views white to black,
                // after which inverted is set again.
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
                ObjectAnimator animator = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", -16777216, -1);
                animator.setDuration(800);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                ObjectAnimator animator1 = ObjectAnimator.ofInt(binding.tickerView, "TextColor", -1,-16777216);
                animator1.setDuration(800);
                animator1.setEvaluator(new ArgbEvaluator());
                animator1.setRepeatMode(ValueAnimator.RESTART);
                animator1.start();
                ObjectAnimator animator2 = ObjectAnimator.ofInt(binding.textView, "TextColor", -1,-16777216);
                animator2.setDuration(800);
                animator2.setEvaluator(new ArgbEvaluator());
                animator2.setRepeatMode(ValueAnimator.RESTART);
                animator2.start();
                inverted = true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from posting updates to views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

}
