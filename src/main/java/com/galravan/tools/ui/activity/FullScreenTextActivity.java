package com.galravan.tools.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ActivityFullScreenTextBinding;
import com.galravan.tools.databinding.LayoutSettingDialogBinding;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 手持弹幕: a text shown across the whole screen in landscape, scrolling by itself. A tap opens
 * the settings dialog: the text, plain or rainbow, the font size and the text and background
 * colours (the text colour applies to plain text only).
 */
public class FullScreenTextActivity extends AppCompatActivity {
    /** Font sizes the seek bar offers, in sp. */
    static final int MIN_SIZE = 20;
    static final int MAX_SIZE = 200;

    public ActivityFullScreenTextBinding binding;
    public LayoutSettingDialogBinding settings;
    private AlertDialog dialog;
    private int textColor = Color.WHITE;
    private int backColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityFullScreenTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        settings = LayoutSettingDialogBinding.inflate(getLayoutInflater());
        settings.seekBar.setMax(MAX_SIZE - MIN_SIZE);
        settings.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                settings.tvFontSize.setText("字体大小：" + (MIN_SIZE + progress) + "sp");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        settings.seekBar.setProgress(80 - MIN_SIZE);
        settings.radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                settings.textColorSet.setVisibility(checkedId == R.id.radio_rainbow ? View.GONE : View.VISIBLE));
        settings.radioNormal.setChecked(true);
        settings.btTextColor.setOnClickListener(v -> pickColor("文字颜色", textColor, false));
        settings.btBackColor.setOnClickListener(v -> pickColor(getString(R.string.背景颜色), backColor, true));
        settings.btSubmit.setOnClickListener(v -> submit());
        settings.imgCloseDialog.setOnClickListener(v -> dialog.dismiss());
        showColors();
        dialog = new MaterialAlertDialogBuilder(this).setView(settings.getRoot()).create();

        binding.layoutRoot.setOnClickListener(v -> dialog.show());
        binding.textNormal.setSelected(true);
        binding.textRainbow.setSelected(true);
        binding.textRainbow.setVisibility(View.GONE);
    }

    private void pickColor(String title, int initial, boolean background) {
        ColorPickerDialogBuilder.pick(this, title, initial, color -> {
            if (background) {
                backColor = color;
            } else {
                textColor = color;
            }
            showColors();
        });
    }

    /** The colour buttons wear the colour they set. */
    private void showColors() {
        settings.btTextColor.setBackgroundTintList(ColorStateList.valueOf(textColor));
        settings.btBackColor.setBackgroundTintList(ColorStateList.valueOf(backColor));
    }

    private void submit() {
        String text = settings.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.showDefault("请输入弹幕内容");
            return;
        }
        boolean rainbow = settings.radioRainbow.isChecked();
        float size = MIN_SIZE + settings.seekBar.getProgress();
        binding.textNormal.setText(text);
        binding.textRainbow.setText(text);
        binding.textNormal.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding.textRainbow.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding.textNormal.setTextColor(textColor);
        binding.layoutRoot.setBackgroundColor(backColor);
        binding.textNormal.setVisibility(rainbow ? View.GONE : View.VISIBLE);
        binding.textRainbow.setVisibility(rainbow ? View.VISIBLE : View.GONE);
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
