package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.Wallpaper2Adapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 壁纸大全: phone wallpapers by category. The category tabs come from the wallpaper service; the
 * selected category's wallpapers show in a grid, 30 at a time (more load at the end of the list);
 * a tapped wallpaper opens a preview that can be saved.
 */
public class WallpaperActivity extends AppCompatActivity {

    static final String HOST = "http://service.picasso.adesk.com";
    private static final int LIMIT = 30;

    private final ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> wallpapers = new ArrayList<>();
    private Wallpaper2Adapter adapter;
    private TabLayout tabs;
    private TextView state;
    private String categoryId;
    private int skip = 0;
    private boolean loading = false;
    private boolean end = false;
    /** Bumped on each category change, so an answer for an earlier category is dropped. */
    private int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "壁纸大全")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_wallpaper);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("壁纸大全");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        tabs = findViewById(R.id.tabs);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        state = findViewById(R.id.state);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Wallpaper2Adapter(wallpapers);
        adapter.setOnItemClickListener((view, data, position) -> ImagePreviewDialog.show(this,
                String.valueOf(data.get("thumb")),
                String.valueOf(data.get(data.get("img") != null ? "img" : "thumb")),
                "/夸父工具箱/壁纸/"));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !end && categoryId != null) {
                    loadWallpapers();
                }
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectCategory(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadCategories();
    }

    /** GET /v1/vertical/category; the answer's res.category holds {id, name}. */
    private void loadCategories() {
        if (DialogUtils.isVpnActive(this)) {
            state.setText("请关闭网络代理工具后重试");
            return;
        }
        state.setText("正在加载分类…");
        OkHttpUtils.get().url(HOST + "/v1/vertical/category?adult=false&first=1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                state.setText("加载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ArrayList<HashMap<String, Object>> list = readList(response, "category");
                if (list == null || list.isEmpty()) {
                    state.setText("没有分类");
                    return;
                }
                categories.clear();
                categories.addAll(list);
                tabs.removeAllTabs();
                for (HashMap<String, Object> c : categories) {
                    tabs.addTab(tabs.newTab().setText(String.valueOf(c.get("name"))), false);
                }
                TabLayout.Tab first = tabs.getTabAt(0);
                if (first != null) first.select();
            }
        });
    }

    private void selectCategory(int position) {
        if (position < 0 || position >= categories.size()) return;
        categoryId = VideoWallpaperOneActivity.idOf(categories.get(position).get("id"));
        generation++;
        skip = 0;
        end = false;
        loading = false;
        wallpapers.clear();
        adapter.notifyDataSetChanged();
        loadWallpapers();
    }

    /** GET /v1/vertical/category/{id}/vertical?limit=30&skip=N; res.vertical holds {thumb, img}. */
    private void loadWallpapers() {
        if (DialogUtils.isVpnActive(this)) {
            state.setText("请关闭网络代理工具后重试");
            return;
        }
        loading = true;
        final int gen = generation;
        state.setText("正在加载…");
        String url = HOST + "/v1/vertical/category/" + categoryId + "/vertical?limit=" + LIMIT + "&skip=" + skip
                + "&adult=false&first=0&order=new";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (gen != generation) return;
                loading = false;
                state.setText("加载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (gen != generation) return;
                loading = false;
                ArrayList<HashMap<String, Object>> list = readList(response, "vertical");
                if (list == null) {
                    state.setText("解析失败");
                    return;
                }
                if (list.size() < LIMIT) end = true;
                skip += list.size();
                int start = wallpapers.size();
                wallpapers.addAll(list);
                adapter.notifyItemRangeInserted(start, list.size());
                state.setText(wallpapers.isEmpty() ? "该分类暂无壁纸" : "已加载" + wallpapers.size() + "张" + (end ? "（已全部加载）" : ""));
            }
        });
    }

    /** Reads res.{key} as a list of maps, or null when the answer has no such list. */
    static ArrayList<HashMap<String, Object>> readList(String response, String key) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            return new Gson().fromJson(new Gson().toJson(map.get(key)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
