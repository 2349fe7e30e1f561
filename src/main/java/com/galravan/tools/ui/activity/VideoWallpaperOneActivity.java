package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityWallpaperOneBinding;
import com.galravan.tools.ui.adapter.WallpaperOneAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 视频壁纸大全: lists the video wallpaper categories (name and cover); a tapped category opens
 * VideoWallpaperTwoActivity with the extras "id" (category id) and "bt" (category name).
 */
public class VideoWallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

    static final String CATEGORY_URL = "http://service.videowp.adesk.com/v1/aibizhi/category?adult=false&first=1";

    private final ArrayList<HashMap<String, Object>> categories = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarColor(android.R.color.transparent)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("视频壁纸大全");
        binding.ctl.setSubtitle("选择一个分类");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        WallpaperOneAdapter adapter = new WallpaperOneAdapter(categories);
        adapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, VideoWallpaperTwoActivity.class);
            intent.putExtra("id", idOf(data.get("id")));
            intent.putExtra("bt", String.valueOf(data.get("name")));
            startActivity(intent);
        });
        binding.rv.setAdapter(adapter);
        loadCategories();
    }

    /** GET the category list; the answer's res.category holds {id, name, cover}. */
    private void loadCategories() {
        if (DialogUtils.isVpnActive(this)) {
            ToastUtils2.showDefault("请关闭网络代理工具后重试");
            return;
        }
        DialogUtils.showLoadingDialog(context);
        OkHttpUtils.get().url(CATEGORY_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("加载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("category")),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                    if (list == null || list.isEmpty()) {
                        ToastUtils2.showDefault("没有分类");
                        return;
                    }
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    categories.clear();
                    categories.addAll(list);
                    binding.rv.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtils2.showDefault("解析失败");
                }
            }
        });
    }

    /** Gson reads numeric ids as Double; "5.0" must go out as "5". */
    static String idOf(Object id) {
        if (id instanceof Number) {
            double d = ((Number) id).doubleValue();
            if (d == Math.rint(d)) return String.valueOf((long) d);
        }
        return String.valueOf(id);
    }
}
