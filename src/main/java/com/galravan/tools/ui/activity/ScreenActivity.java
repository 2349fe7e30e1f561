package com.galravan.tools.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/**
 * 屏幕坏点检测: fills the whole screen with one solid colour (bars hidden, screen kept on). Each tap
 * shows the next colour of red, green, blue, white, black, grey, yellow, cyan and magenta, so dead,
 * stuck or dim pixels stand out (the first tap only hides the hint text). After the last colour a
 * tap closes the screen.
 */
public class ScreenActivity extends AppCompatActivity {

    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK,
            Color.GRAY, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    static final String[] COLOR_NAMES = {"红色", "绿色", "蓝色", "白色", "黑色", "灰色", "黄色", "青色", "品红"};

    private View screen;
    private TextView tvHint;
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screen = findViewById(R.id.screen);
        tvHint = findViewById(R.id.tv_hint);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        }
        showColor(index);
        tvHint.setText(String.format(Locale.getDefault(), "屏幕坏点检测\n点击屏幕切换颜色(共%d种)，仔细观察是否有异常的点\n当前: %s", COLORS.length, COLOR_NAMES[index]));
        screen.setOnClickListener(v -> next());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    /** Shows the next colour; after the last one the test ends. */
    void next() {
        // The first tap only removes the hint, so the first colour can be checked without it.
        if (tvHint.getVisibility() == View.VISIBLE) {
            tvHint.setVisibility(View.GONE);
            return;
        }
        if (index + 1 >= COLORS.length) {
            finish();
            return;
        }
        index++;
        showColor(index);
    }

    private void showColor(int i) {
        screen.setBackgroundColor(COLORS[i]);
        // Readable on every background: white text on dark colours, black on light ones.
        tvHint.setTextColor(COLORS[i] == Color.WHITE || COLORS[i] == Color.YELLOW || COLORS[i] == Color.CYAN || COLORS[i] == Color.GREEN ? Color.BLACK : Color.WHITE);
    }

    /** Index of the colour now shown. */
    public int getColorIndex() {
        return index;
    }
}
