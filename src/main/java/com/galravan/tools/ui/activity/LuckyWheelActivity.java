package com.galravan.tools.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LuckPanLayout;
import com.galravan.tools.ui.widget.RotatePan;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 做决定/转盘: a wheel of options (RotatePan inside LuckPanLayout). The centre button go spins the
 * wheel to a random option and announces it; the fab edits the options (one a line, 2 to 12),
 * which are kept in SharedPreferences.
 */
public class LuckyWheelActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.luckPanLayout)
    public LuckPanLayout luckPanLayout;
    @BindView(R.id.rotatePan)
    public RotatePan rotatePan;
    @BindView(R.id.go)
    public ImageView go;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    public static final int MIN_OPTIONS = 2;
    public static final int MAX_OPTIONS = 12;
    private static final String PREFS = "lucky_wheel";
    private static final String KEY_OPTIONS = "options";
    private static final String DEFAULT_OPTIONS = "吃火锅\n吃烧烤\n吃面条\n吃米饭\n吃饺子\n不吃了";

    private final Random random = new Random();
    private boolean spinning = false;
    private ObjectAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.做决定));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        List<String> saved = parseOptions(getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_OPTIONS, DEFAULT_OPTIONS));
        if (saved.size() < MIN_OPTIONS) {
            saved = parseOptions(DEFAULT_OPTIONS);
        }
        rotatePan.setNames(saved.toArray(new String[0]));

        go.setOnClickListener(v -> spin(random.nextInt(rotatePan.getNames().length)));
        fab.setOnClickListener(v -> showEditDialog());
    }

    /** Splits text into trimmed, non-empty lines (commas count as line breaks too). */
    public static List<String> parseOptions(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String s : text.split("[\\n,，]")) {
            String t = s.trim();
            if (!t.isEmpty()) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Rotation (degrees, clockwise) that brings the centre of sector index under the pointer at
     * the top, at least five full turns beyond current. Sector i is drawn centred at i * sweep
     * from the top, so it reaches the top after turning by -i * sweep (mod 360).
     */
    public static float targetRotation(float current, int index, int count) {
        float sweep = 360f / count;
        float wanted = ((-index * sweep) % 360f + 360f) % 360f;
        float base = current - (current % 360f + 360f) % 360f;
        return base + 360f * 5 + wanted;
    }

    /** Spins to the option at index and shows it when the wheel stops. */
    public void spin(final int index) {
        if (spinning) {
            return;
        }
        final String[] names = rotatePan.getNames();
        if (index < 0 || index >= names.length) {
            return;
        }
        spinning = true;
        go.setEnabled(false);
        fab.setEnabled(false);
        float target = targetRotation(rotatePan.getRotation(), index, names.length);
        animator = ObjectAnimator.ofFloat(rotatePan, "rotation", rotatePan.getRotation(), target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                go.setEnabled(true);
                fab.setEnabled(true);
                rotatePan.setRotation(rotatePan.getRotation() % 360f);
                showResult(names[index]);
            }
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        if (animator != null) {
            // Without its listener, so no result is shown on the closing screen.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroy();
    }

    private void showResult(String name) {
        new MaterialAlertDialogBuilder(this)
                .setTitle("转盘结果")
                .setMessage("就决定是你了:" + name)
                .setPositiveButton(getString(R.string.确定), null)
                .show();
    }

    private void showEditDialog() {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setMinLines(4);
        editText.setHint("每行一个选项(2-12个)");
        editText.setText(String.join("\n", rotatePan.getNames()));
        new MaterialAlertDialogBuilder(this)
                .setTitle("编辑选项")
                .setView(editText)
                .setPositiveButton(getString(R.string.确定), (d, w) -> applyOptions(editText.getText().toString()))
                .setNegativeButton(getString(R.string.取消), null)
                .show();
    }

    /** Validates and applies new options; false (with a message) when there are too few or too many. */
    public boolean applyOptions(String text) {
        List<String> options = parseOptions(text);
        if (options.size() < MIN_OPTIONS) {
            ToastUtils2.show("至少需要" + MIN_OPTIONS + "个选项");
            return false;
        }
        if (options.size() > MAX_OPTIONS) {
            ToastUtils2.show("最多只能有" + MAX_OPTIONS + "个选项");
            return false;
        }
        rotatePan.setNames(options.toArray(new String[0]));
        rotatePan.setRotation(0f);
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_OPTIONS, String.join("\n", options)).apply();
        return true;
    }
}
