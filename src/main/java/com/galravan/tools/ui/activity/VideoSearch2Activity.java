package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.movie.MovieDetailsActivity;
import com.galravan.tools.ui.adapter.MovieOneAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 影视搜索2: searches one chosen video resource site (the "provide/vod" API that the movie search
 * uses) for a title, lists the matches page by page and opens a match in MovieDetailsActivity,
 * whose episode buttons play in PlayerActivity.
 */
public class VideoSearch2Activity extends AppCompatActivity {

    /** Label and API address of each selectable source. */
    private static final String[][] SOURCES = {
            {"量子资源", "https://cj.lziapi.com/api.php/provide/vod/"},
            {"非凡资源", "http://www.ffzy.tv/api.php/provide/vod/"},
            {"索尼资源", "https://suoniapi.com/api.php/provide/vod/"},
    };

    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private Spinner spinner;
    private TextView state;
    private RecyclerView rv;

    private final ArrayList<HashMap<String, Object>> results = new ArrayList<>();
    private MovieOneAdapter adapter;
    private String keyword = "";
    private String api = SOURCES[0][1];
    private int page = 1;
    private int pageCount = 1;
    private boolean loading = false;
    private int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search2);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("影视搜索2");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        spinner = findViewById(R.id.spinner);
        state = findViewById(R.id.state);
        rv = findViewById(R.id.rv);
        MaterialButton search = findViewById(R.id.button1);

        String[] labels = new String[SOURCES.length];
        for (int i = 0; i < SOURCES.length; i++) labels[i] = SOURCES[i][0];
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MovieOneAdapter(results);
        adapter.setOnItemClickListener((view, model, position) -> openDetails(model));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && page < pageCount) {
                    request(page + 1);
                }
            }
        });

        search.setOnClickListener(v -> startSearch());
        textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
    }

    private void startSearch() {
        String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            textInputLayout.setError("请输入影视名称");
            textInputLayout.setErrorEnabled(true);
            return;
        }
        textInputLayout.setErrorEnabled(false);
        DialogUtils.hideKeyboard(this, textInputEditText);
        generation++;
        keyword = text;
        api = SOURCES[Math.max(0, spinner.getSelectedItemPosition())][1];
        int size = results.size();
        results.clear();
        adapter.notifyItemRangeRemoved(0, size);
        request(1);
    }

    /** GET {api}?ac=detail&wd={keyword}&pg={page}; the answer's "list" holds the matches. */
    private void request(int pg) {
        String wd;
        try {
            wd = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            wd = keyword;
        }
        final int gen = generation;
        loading = true;
        state.setText(pg == 1 ? "正在搜索…" : "正在加载第" + pg + "页…");
        if (pg == 1) DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(api + "?ac=detail&wd=" + wd + "&pg=" + pg).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (gen != generation) return;
                loading = false;
                DialogUtils.dismissCurrentDialog();
                state.setText("搜索失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (gen != generation) return;
                loading = false;
                DialogUtils.dismissCurrentDialog();
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("list")),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                    if (list == null) list = new ArrayList<>();
                    Object pc = map.get("pagecount");
                    pageCount = pc instanceof Number ? ((Number) pc).intValue() : pg;
                    page = pg;
                    int start = results.size();
                    results.addAll(list);
                    adapter.notifyItemRangeInserted(start, list.size());
                    if (results.isEmpty()) {
                        state.setText("没有找到“" + keyword + "”");
                    } else {
                        state.setText("共" + results.size() + "个结果（第" + page + "/" + Math.max(page, pageCount) + "页）");
                    }
                } catch (Exception e) {
                    state.setText("解析失败");
                }
            }
        });
    }

    private void openDetails(HashMap<String, Object> model) {
        Intent intent = new Intent(this, MovieDetailsActivity.class);
        intent.putExtra("name", String.valueOf(model.get("vod_name")));
        intent.putExtra("content", String.valueOf(model.get("vod_content")));
        intent.putExtra("image", String.valueOf(model.get("vod_pic")));
        intent.putExtra("remarks", String.valueOf(model.get("vod_remarks")));
        intent.putExtra("pubdate", String.valueOf(model.get("type_name")));
        intent.putExtra("playurl", pickPlayList(String.valueOf(model.get("vod_play_url"))));
        startActivity(intent);
    }

    /**
     * vod_play_url holds one episode list per player, joined by "$$$"; the list whose addresses are
     * m3u8 streams is the one the player can play directly.
     */
    private static String pickPlayList(String playUrl) {
        String[] groups = playUrl.split("\\$\\$\\$");
        for (String g : groups) {
            if (g.contains(".m3u8")) return g;
        }
        return groups[groups.length - 1];
    }
}
