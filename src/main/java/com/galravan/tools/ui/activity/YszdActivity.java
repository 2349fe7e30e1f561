package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;

/**
 * 优质站点: the whole list of recommended web sites (the home page shows two of them at random).
 * Loads the list from the site service and opens a tapped site in the in-app browser.
 */
public class YszdActivity extends AppCompatActivity {

    /** Answers {"data":{"list":[{"name":"…","link":"https://…"}, …]}}. */
    public static final String SITE_LIST_URL = "http://king.1foo.com/api/";

    private final ArrayList<String[]> sites = new ArrayList<>();
    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszd);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("优质站点");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new SiteAdapter());
        load();
    }

    private void load() {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(SITE_LIST_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("加载失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                try {
                    JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                    JsonArray list = root.getAsJsonObject("data").getAsJsonArray("list");
                    sites.clear();
                    for (JsonElement element : list) {
                        JsonObject site = element.getAsJsonObject();
                        String name = site.has("name") ? site.get("name").getAsString() : "";
                        String link = site.has("link") ? site.get("link").getAsString() : "";
                        if (!TextUtils.isEmpty(link)) sites.add(new String[]{name, link});
                    }
                    Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
                    if (sites.isEmpty()) ToastUtils2.showDefault("暂无站点");
                } catch (RuntimeException e) {
                    ToastUtils2.showDefault("数据解析失败");
                }
            }
        });
    }

    private class SiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String[] site = sites.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(site[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(site[1]);
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(YszdActivity.this, BrowserActivity.class)
                    .putExtra("网址", site[1]).putExtra("名称", site[0])));
        }

        @Override
        public int getItemCount() {
            return sites.size();
        }
    }
}
