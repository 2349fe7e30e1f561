package com.galravan.tools.ui.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * LED手机字幕 / 手持弹幕: the user types a text, picks background and text colours, the scroll
 * direction (toggle: left / right / still), the speed (seekbar1) and the text size (seekbar2);
 * the fab (or tapping the preview card sd) shows the text full screen in landscape, scrolling
 * like an LED board. Tapping the full-screen board closes it.
 */
public class LedActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /** Preview card: shows the text with the chosen colours. */
    @BindView(R.id.sd)
    public MaterialCardView sd;
    /** Background colour picker. */
    @BindView(R.id.bj)
    public MaterialCardView bj;
    /** Text colour picker. */
    @BindView(R.id.wz)
    public MaterialCardView wz;
    /** Swatch of the chosen background colour. */
    @BindView(R.id.bj1)
    public MaterialCardView bj1;
    /** Swatch of the chosen text colour. */
    @BindView(R.id.wz1)
    public MaterialCardView wz1;
    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    /** Scroll speed, 1..10. */
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    /** Text size in sp, 20..200. */
    @BindView(R.id.seekbar2)
    public DiscreteSeekBar seekbar2;

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_STILL = 2;

    private int backgroundColor = Color.BLACK;
    private int textColor = Color.RED;
    private TextView preview;
    private Dialog boardDialog;
    private ValueAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.LED手机字幕));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        seekbar1.setMax(10);
        seekbar1.setProgress(5);
        seekbar2.setMax(200);
        seekbar2.setProgress(100);

        // The preview is a plain TextView placed in the sd card.
        // A TextView already in the card is used as the preview; otherwise one is added.
        if (sd.getChildCount() > 0 && sd.getChildAt(0) instanceof TextView) {
            preview = (TextView) sd.getChildAt(0);
        } else {
            preview = new TextView(this);
            preview.setGravity(Gravity.CENTER);
            preview.setSingleLine(true);
            preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            sd.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updatePreview();

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePreview();
            }
        });
        bj.setOnClickListener(v -> pickColor(getString(R.string.背景颜色), backgroundColor, true));
        wz.setOnClickListener(v -> pickColor("文字颜色", textColor, false));
        sd.setOnClickListener(v -> start());
        fab.setOnClickListener(v -> start());
    }

    private void pickColor(String title, int initial, boolean background) {
        ColorPickerDialogBuilder.pick(this, title, initial, color -> {
            if (background) {
                backgroundColor = color;
            } else {
                textColor = color;
            }
            updatePreview();
        });
    }

    private void updatePreview() {
        bj1.setCardBackgroundColor(backgroundColor);
        wz1.setCardBackgroundColor(textColor);
        sd.setCardBackgroundColor(backgroundColor);
        preview.setTextColor(textColor);
        String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString();
        preview.setText(text);
    }

    /** 0 = left, 1 = right, 2 = still: the position of the checked button in the toggle group. */
    public int getDirection() {
        int checked = toggle.getCheckedButtonId();
        if (checked == View.NO_ID) {
            return DIRECTION_LEFT;
        }
        View button = toggle.findViewById(checked);
        int index = button == null ? 0 : toggle.indexOfChild(button);
        return index < 0 || index > 2 ? DIRECTION_LEFT : index;
    }

    /** Speed 1..10 (a progress of 0 counts as 1). */
    public int getSpeed() {
        return Math.max(1, Math.min(10, seekbar1.getProgress()));
    }

    /** Text size in sp, at least 20. */
    public int getTextSizeSp() {
        return Math.max(20, seekbar2.getProgress());
    }

    private void start() {
        String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
        if (text.isEmpty()) {
            textInputLayout.setError("请输入要显示的文字");
            textInputLayout.setErrorEnabled(true);
            ToastUtils2.show("请输入要显示的文字");
            return;
        }
        showBoard(text);
    }

    private void showBoard(String text) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        FrameLayout board = new FrameLayout(this);
        board.setBackgroundColor(backgroundColor);
        final TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSizeSp());
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        board.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        boardDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        boardDialog.setContentView(board);
        Window window = boardDialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        board.setOnClickListener(v -> boardDialog.dismiss());
        boardDialog.setOnDismissListener(d -> {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        });
        boardDialog.show();

        final int direction = getDirection();
        final int speed = getSpeed();
        board.post(() -> {
            int boardWidth = board.getWidth();
            int textWidth = textView.getWidth();
            if (direction == DIRECTION_STILL) {
                textView.setTranslationX(Math.max(0, (boardWidth - textWidth) / 2f));
                return;
            }
            float from = direction == DIRECTION_LEFT ? boardWidth : -textWidth;
            float to = direction == DIRECTION_LEFT ? -textWidth : boardWidth;
            // Pixels per second grow with the speed setting.
            float distance = Math.abs(to - from);
            long duration = (long) Math.max(500, distance / (speed * 100f) * 1000f);
            animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> textView.setTranslationX((Float) a.getAnimatedValue()));
            animator.start();
        });
    }

    @Override
    protected void onDestroy() {
        if (boardDialog != null && boardDialog.isShowing()) {
            boardDialog.dismiss();
        }
        super.onDestroy();
    }
}
