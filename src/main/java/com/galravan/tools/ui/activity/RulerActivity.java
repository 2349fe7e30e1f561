/*
 * Shows a full-screen ruler whose pixels-per-unit scale follows a slider. The scale is kept in the
 * "config" preferences under "刻度尺", with 2.54 as the default when nothing is stored. The view and
 * the slider both start from the stored value; the view updates on every slider change, and the
 * value is written back when a drag ends.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityRulerBinding;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.BarHide;

public class RulerActivity extends BaseActivity<ActivityRulerBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        binding.rulerView.setUnitType(1);
        binding.rulerView.setPixelsPerUnit(getSharedPreferences("config",MODE_PRIVATE)
                .getFloat("刻度尺",2.54f));
        // The slider starts at the same stored value as the view, so the two agree before any
        // change.
        binding.seekbar.setValue(getSharedPreferences("config",MODE_PRIVATE)
        .getFloat("刻度尺",2.54f));
        // Each value change, including those during a drag, rescales the ruler at once.
        binding.seekbar.addOnChangeListener(this::onSeekbarValueChange);
        binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // The value is saved only when a touch ends, so a drag writes once rather than on
                // every step.
                getSharedPreferences("config",MODE_PRIVATE).edit().putFloat("刻度尺",slider.getValue()).apply();
            }
        });
    }

    private void onSeekbarValueChange(Slider slider, float v, boolean b) {
        binding.rulerView.setPixelsPerUnit(v);
    }
}
