package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.AvatarOneAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 头像大全二: lists the avatar categories (name and picture); a tapped category opens
 * AvatarTwoActivity with the extras "id" (category id) and "bt" (category name), which shows that
 * category's avatars.
 */
public class AvatarOneActivity extends AppCompatActivity {

    static final String CATEGORY_URL = "http://service.aibizhi.adesk.com/v1/avatar/category?adult=false&first=1";

    private final ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    private AvatarOneAdapter adapter;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_one);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("头像大全二");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        state = findViewById(R.id.state);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AvatarOneAdapter(categories);
        adapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(this, AvatarTwoActivity.class);
            intent.putExtra("id", VideoWallpaperOneActivity.idOf(data.get("id")));
            intent.putExtra("bt", String.valueOf(data.get("name")));
            startActivity(intent);
        });
        rv.setAdapter(adapter);
        load();
    }

    /** GET the category list; the answer's res.category holds {id, name, cover}. */
    private void load() {
        if (DialogUtils.isVpnActive(this)) {
            state.setText("请关闭网络代理工具后重试");
            return;
        }
        state.setText("正在加载…");
        OkHttpUtils.get().url(CATEGORY_URL)
                .addHeader("User-Agent", "picasso,285,nearme")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        state.setText("加载失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("category")),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                            categories.clear();
                            if (list != null) {
                                for (HashMap<String, Object> item : list) {
                                    // The adapter shows "img"; a category's picture is its cover.
                                    if (item.get("img") == null) item.put("img", item.get("cover"));
                                    categories.add(item);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            state.setText(categories.isEmpty() ? "没有分类" : "共" + categories.size() + "个分类");
                        } catch (Exception e) {
                            state.setText("解析失败");
                        }
                    }
                });
    }
}
