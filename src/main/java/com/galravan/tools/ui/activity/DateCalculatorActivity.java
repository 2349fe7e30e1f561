package com.galravan.tools.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ActivityDateBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期计算器: the time between a start and an end date (yyyy-MM-dd, optionally HH:mm), shown as
 * whole years, whole months, days, hours and minutes. A tap on a date field opens a date and
 * time picker; typed dates work too.
 */
public class DateCalculatorActivity extends AppCompatActivity {

    static final String PATTERN = "yyyy-MM-dd HH:mm";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private ActivityDateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDateBinding.inflate(getLayoutInflater());
        // activity_date has no toolbar of its own: put one above it like the other tools have
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        page.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(page);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("日期计算器");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.textView1.setText("开始时间");
        binding.textView2.setText("结束时间");
        binding.yearText.setText("相差年数");
        binding.monthText.setText("相差月数");
        binding.dayText.setText("相差天数");
        binding.hourText.setText("相差小时");
        binding.minuteText.setText("相差分钟");

        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        setUp(binding.editText1, format.format(today.getTime()));
        setUp(binding.editText2, format.format(new Date()));
        calculate();
    }

    private void setUp(EditText edit, String initial) {
        edit.setHint(PATTERN);
        edit.setInputType(InputType.TYPE_CLASS_DATETIME);
        edit.setText(initial);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        });
        edit.setOnClickListener(v -> pick(edit));
    }

    /** Date picker, then time picker, starting from the field's current value. */
    private void pick(EditText edit) {
        Calendar c = Calendar.getInstance();
        Calendar parsed = parse(String.valueOf(edit.getText()));
        if (parsed != null) {
            c.set(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH),
                    parsed.get(Calendar.HOUR_OF_DAY), parsed.get(Calendar.MINUTE));
        }
        new DatePickerDialog(this, (view, year, month, day) ->
                new TimePickerDialog(this, (tp, hour, minute) ->
                        edit.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                                year, month + 1, day, hour, minute)),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void calculate() {
        Calendar start = parse(String.valueOf(binding.editText1.getText()));
        Calendar end = parse(String.valueOf(binding.editText2.getText()));
        if (start == null || end == null) {
            String hint = "请输入正确的日期";
            binding.yearShow.setText(hint);
            binding.monthShow.setText("");
            binding.dayShow.setText("");
            binding.hourShow.setText("");
            binding.minuteShow.setText("");
            return;
        }
        long[] d = difference(start, end);
        binding.yearShow.setText(d[0] + " 年");
        binding.monthShow.setText(d[1] + " 个月");
        binding.dayShow.setText(d[2] + " 天");
        binding.hourShow.setText(d[3] + " 小时");
        binding.minuteShow.setText(d[4] + " 分钟");
    }

    /**
     * Whole years, whole months, whole days, whole hours and whole minutes from start to end;
     * negative when end comes first.
     */
    static long[] difference(Calendar start, Calendar end) {
        int sign = 1;
        if (end.before(start)) {
            Calendar t = start;
            start = end;
            end = t;
            sign = -1;
        }
        long millis = end.getTimeInMillis() - start.getTimeInMillis();
        long minutes = millis / 60000L;
        long months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12L
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        Calendar shifted = (Calendar) start.clone();
        shifted.add(Calendar.MONTH, (int) months);
        if (shifted.after(end)) {
            months--;
        }
        return new long[]{sign * (months / 12), sign * months, sign * (minutes / 1440),
                sign * (minutes / 60), sign * minutes};
    }

    /** yyyy-MM-dd with an optional HH:mm (or HH:mm:ss); "/" and "." also separate the date. Null if invalid. */
    static Calendar parse(String text) {
        String t = text.trim().replace('/', '-').replace('.', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            f.setTimeZone(UTC);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date date = f.parse(t, pos);
                if (date == null || pos.getIndex() != t.length()) {
                    continue;
                }
                Calendar c = Calendar.getInstance(UTC);
                c.setTime(date);
                return c;
            } catch (RuntimeException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
