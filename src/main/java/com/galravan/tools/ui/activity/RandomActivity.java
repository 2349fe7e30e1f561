package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 随机数生成: draws the asked number of random integers between a minimum and a maximum (both
 * included), with or without repeats.
 */
public class RandomActivity extends AppCompatActivity {

    static final int MAX_COUNT = 10000;

    private final Random random = new SecureRandom();
    private TextInputLayout minLayout;
    private TextInputLayout maxLayout;
    private TextInputLayout countLayout;
    private SwitchCompat repeatSwitch;
    private CardView card;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("随机数生成");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        minLayout = findViewById(R.id.textInputLayout1);
        maxLayout = findViewById(R.id.textInputLayout2);
        countLayout = findViewById(R.id.textInputLayout3);
        repeatSwitch = findViewById(R.id.repeatSwitch);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        Button button = findViewById(R.id.button);
        View copy = findViewById(R.id.copy);

        card.setVisibility(View.GONE);
        button.setOnClickListener(v -> generate());
        copy.setOnClickListener(v -> ResultRows.copy(this, textView.getText()));
    }

    private void generate() {
        Long min = read(minLayout);
        Long max = read(maxLayout);
        Long count = read(countLayout);
        if (min == null || max == null || count == null) {
            ToastUtils2.showShort("请填写最小值、最大值和个数");
            return;
        }
        if (min > max) {
            ToastUtils2.showShort("最小值不能大于最大值");
            return;
        }
        if (count < 1 || count > MAX_COUNT) {
            ToastUtils2.showShort("个数需在1到" + MAX_COUNT + "之间");
            return;
        }
        boolean repeat = repeatSwitch.isChecked();
        // range size as double: max - min + 1 may overflow a long
        if (!repeat && (double) max - (double) min + 1 < count) {
            ToastUtils2.showShort("不允许重复时，个数不能超过范围内的整数个数");
            return;
        }
        List<Long> numbers = draw(random, min, max, count.intValue(), repeat);
        StringBuilder sb = new StringBuilder();
        for (Long n : numbers) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(n);
        }
        card.setVisibility(View.VISIBLE);
        textView.setText(sb.toString());
    }

    /** {@code count} random integers in [min, max]; distinct unless {@code repeat}. */
    static List<Long> draw(Random random, long min, long max, int count, boolean repeat) {
        List<Long> out = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        while (out.size() < count) {
            long n = nextBetween(random, min, max);
            if (repeat || seen.add(n)) {
                out.add(n);
            }
        }
        return out;
    }

    /** Uniform value in [min, max]. */
    private static long nextBetween(Random random, long min, long max) {
        long bound = max - min + 1;
        if (bound <= 0) {
            // the range is wider than Long.MAX_VALUE: draw any long until one falls inside
            long n;
            do {
                n = random.nextLong();
            } while (n < min || n > max);
            return n;
        }
        long r;
        long m;
        do {
            r = random.nextLong() >>> 1;
            m = r % bound;
        } while (r - m + (bound - 1) < 0);
        return min + m;
    }

    private static Long read(TextInputLayout layout) {
        String text = String.valueOf(layout.getEditText().getText()).trim();
        try {
            layout.setError(null);
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            layout.setError(text.isEmpty() ? "请输入整数" : "不是有效的整数");
            return null;
        }
    }
}
