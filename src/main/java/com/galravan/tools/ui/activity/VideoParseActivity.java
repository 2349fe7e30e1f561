package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP影视解析: takes a video page address, lets the user pick one of the parse lines
 * (VipParseLines) and opens line + address in the in-app browser (BrowserActivity, extras
 * 网址/名称), where the video plays.
 */
public class VideoParseActivity extends AppCompatActivity {

    private final List<VipParseLines.Line> lines = new ArrayList<>();
    private ArrayAdapter<VipParseLines.Line> lineAdapter;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_parse);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("VIP影视解析");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextInputLayout textInputLayout = findViewById(R.id.textInputLayout);
        TextInputEditText textInputEditText = findViewById(R.id.textInputEditText);
        Spinner spinner = findViewById(R.id.spinner);
        MaterialButton parse = findViewById(R.id.button1);
        state = findViewById(R.id.state);

        lineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lines);
        lineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(lineAdapter);
        loadLines();

        parse.setOnClickListener(v -> {
            String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
            if (!VipParseLines.isVideoUrl(text)) {
                textInputLayout.setError("请输入正确的视频链接");
                textInputLayout.setErrorEnabled(true);
                return;
            }
            textInputLayout.setErrorEnabled(false);
            if (lines.isEmpty()) {
                state.setText("解析线路尚未加载，正在重试…");
                loadLines();
                return;
            }
            VipParseLines.Line line = lines.get(Math.max(0, spinner.getSelectedItemPosition()));
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("网址", line.build(text));
            intent.putExtra("名称", "VIP影视解析");
            startActivity(intent);
        });
    }

    private void loadLines() {
        state.setText("正在加载解析线路…");
        VipParseLines.load(new VipParseLines.Callback() {
            @Override
            public void onLines(List<VipParseLines.Line> loaded) {
                lines.clear();
                lines.addAll(loaded);
                lineAdapter.notifyDataSetChanged();
                state.setText("共" + lines.size() + "条解析线路，若无法播放请换一条");
            }

            @Override
            public void onError(String message) {
                state.setText(message);
            }
        });
    }
}
