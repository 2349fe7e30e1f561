package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.http2.StringCallback;

/**
 * 历史上的今天: asks the server for the events of today's month and day and lists them, newest
 * first as the server sends them (year + event).
 * <p>
 * Request: GET {@link #API}?month=M&day=D. Answer:
 * {"code":200,"data":[{"year":"1949","title":"..."},...]}; any other code, or a body that is not
 * this JSON, shows an error message.
 */
public class HistoryActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public static final String API = "http://api.example/toolman/getHistoryToday";

    private final List<String[]> items = new ArrayList<>();
    private HistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.历史上的今天));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new HistoryAdapter(items);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // 检测代理
        if (DialogUtils.isVpnActive(this)) return;

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        toolbar.setSubtitle(month + "月" + day + "日");
        load(month, day);
    }

    private void load(int month, int day) {
        DialogUtils.showLoadingDialog(this);
        HttpRequest
                .build(this, API + "?month=" + month + "&day=" + day)
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String result, Exception e) {
                        DialogUtils.dismissCurrentDialog();
                        if (e != null || result == null) {
                            ToastUtils2.show("获取失败,请检查网络后重试");
                            return;
                        }
                        List<String[]> parsed = parse(result);
                        if (parsed == null) {
                            ToastUtils2.show("数据解析失败");
                            return;
                        }
                        if (parsed.isEmpty()) {
                            ToastUtils2.show("今天没有历史事件");
                        }
                        items.clear();
                        items.addAll(parsed);
                        adapter.notifyDataSetChanged();
                    }
                }).doGet();
    }

    /** [year, title] pairs from the answer, or null when it is not a code-200 answer with a data list. */
    public static List<String[]> parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("code", -1) != 200) {
                return null;
            }
            JSONArray data = object.getJSONArray("data");
            List<String[]> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                String title = item.optString("title", "").trim();
                if (title.isEmpty()) {
                    continue;
                }
                list.add(new String[]{item.optString("year", ""), title});
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    static void copy(android.content.Context context, String text) {
        android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }

    /** One row a event: the year over the event (android's simple two-line row). */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
        private final List<String[]> data;

        public HistoryAdapter(List<String[]> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String[] item = data.get(position);
            holder.year.setText(item[0].isEmpty() ? "" : item[0] + "年");
            holder.title.setText(item[1]);
            holder.itemView.setOnLongClickListener(v -> {
                copy(v.getContext(), (item[0].isEmpty() ? "" : item[0] + "年 ") + item[1]);
                ToastUtils2.show("已复制");
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            final TextView year;
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                year = itemView.findViewById(android.R.id.text1);
                title = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
