package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.WordAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.voicedic.utils.DialectCodes;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.dict.callback.Callback2;
import app.dict.client.DictionaryClient;
import app.dict.entity.WordResult;

/**
 * 汉语方言发音字典: pick a dialect, type a word; each character found is listed with its readings
 * in that dialect, and a tap on a reading plays its sound.
 */
public class VoiceDictionaryActivity extends AppCompatActivity {
    /** The dialects DialectCodes knows, by the names it maps. */
    static final String[] DIALECTS = {"普通话", "广州话", "上海话", "闽南话", "客家话", "潮州话", "苏州话", "无锡话",
            "南京话", "温州话", "围头话", "广韵"};

    public Toolbar toolbar;
    public Spinner dialect;
    public EditText input;
    public MaterialButton search;
    public RecyclerView recyclerView;
    public final WordAdapter adapter = new WordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_dictionary);
        toolbar = findViewById(R.id.toolbar);
        dialect = findViewById(R.id.dialect);
        input = findViewById(R.id.input);
        search = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recyclerView);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("汉语方言发音字典");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        dialect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, DIALECTS));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        search.setOnClickListener(v -> search());
    }

    private void search() {
        String word = input.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils2.showDefault("请输入要查的字");
            return;
        }
        String type = DialectCodes.toDialectName((String) dialect.getSelectedItem());
        DialogUtils.showLoadingDialog(this);
        DictionaryClient.getInstance().search(word, type, new Callback2<List<WordResult>>() {
            @Override
            public void onSuccess(List<WordResult> results) {
                DialogUtils.dismissCurrentDialog();
                // A row without readings (the table's heading) has nothing to show.
                List<WordResult> found = new ArrayList<>();
                for (WordResult result : results) {
                    if (!result.getWords().isEmpty()) {
                        found.add(result);
                    }
                }
                adapter.setList(found);
                if (found.isEmpty()) {
                    ToastUtils2.showDefault("没有查到" + dialect.getSelectedItem() + "的读音");
                }
            }

            @Override
            public void onError(String message) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("查询失败：" + message);
            }
        });
    }
}
