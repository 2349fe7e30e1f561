package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.utils.DialogUtils;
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
 * 捐赠名单: the list of people who supported the app, newest first, as the account service keeps
 * it (name, amount, time and message of each donation).
 */
public class DonationListActivity extends AppCompatActivity {

    /** The account service's donation list (POST, signed with KfcApi's headers). */
    public static final String DONATION_LIST_URL = "https://api.example/?r=kfc/getDonationList";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /** Each row: {title line, detail line}. */
    private final ArrayList<String[]> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("捐赠名单");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RowAdapter());
        load();
    }

    private void load() {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.post().url(DONATION_LIST_URL).headers(KfcApi.getHeaders()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                Toast.makeText(DonationListActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                try {
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    if (!json.has("code") || json.get("code").getAsInt() != 200) {
                        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "加载失败";
                        Toast.makeText(DonationListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JsonArray data = json.getAsJsonArray("data");
                    rows.clear();
                    for (JsonElement element : data) {
                        JsonObject item = element.getAsJsonObject();
                        String name = text(item, "name");
                        String money = text(item, "money");
                        String time = text(item, "time");
                        String msg = text(item, "msg");
                        String title = (TextUtils.isEmpty(name) ? "匿名" : name) + (TextUtils.isEmpty(money) ? "" : "  ￥" + money);
                        String detail = time + (TextUtils.isEmpty(msg) ? "" : (TextUtils.isEmpty(time) ? "" : "  ") + msg);
                        rows.add(new String[]{title, detail});
                    }
                    Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
                    if (rows.isEmpty()) {
                        Toast.makeText(DonationListActivity.this, "暂无捐赠记录", Toast.LENGTH_SHORT).show();
                    }
                } catch (RuntimeException e) {
                    Toast.makeText(DonationListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
