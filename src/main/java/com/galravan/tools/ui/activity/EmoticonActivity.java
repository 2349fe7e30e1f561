package com.galravan.tools.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 表情包搜索: searches sticker images by keyword and shows them in a 3-column grid; pulling up
 * loads the next page, and tapping a picture opens it with a save button.
 */
public class EmoticonActivity extends AppCompatActivity {

    /** Keyword and page number are added as query parameters. */
    static final String API_URL = "https://api.oioweb.cn/api/search/emoticon";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    private final ArrayList<String> urls = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();
    /** The keyword of the shown results; null before the first search. */
    private String keyword;
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "表情包搜索")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_emoticon);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("表情包搜索");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        srl.setEnableLoadMore(true);
        srl.setOnLoadMoreListener(layout -> {
            if (keyword == null) {
                srl.finishLoadMore();
                return;
            }
            search(keyword, page + 1);
        });

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab.setOnClickListener(v -> {
            String text = String.valueOf(textInputEditText.getText()).trim();
            if (text.isEmpty()) {
                textInputLayout.setError(getString(R.string.请输入关键字));
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort(getString(R.string.请输入关键字));
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "表情包搜索")) {
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            search(text, 1);
        });
    }

    private void search(String text, int wantedPage) {
        DialogUtils.showLoadingDialog(this);
        String url = API_URL + "?keyword=" + Uri.encode(text) + "&page=" + wantedPage;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                srl.finishLoadMore(false);
                ToastUtils2.showShort("搜索失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                srl.finishLoadMore();
                List<String> found = parse(response);
                if (found.isEmpty()) {
                    ToastUtils2.showShort(wantedPage == 1 ? "没有找到相关表情包" : "没有更多了");
                    return;
                }
                if (wantedPage == 1) urls.clear();
                keyword = text;
                page = wantedPage;
                urls.addAll(found);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** The picture addresses of a reply {"code":200,"result":[{"url":"https://..."},...]}. */
    static List<String> parse(String response) {
        List<String> list = new ArrayList<>();
        try {
            JsonObject rootObject = JsonParser.parseString(response).getAsJsonObject();
            if (rootObject.has("code") && rootObject.get("code").getAsInt() != 200) return list;
            JsonElement result = rootObject.get("result");
            if (result == null || !result.isJsonArray()) return list;
            for (JsonElement e : result.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonElement url = e.getAsJsonObject().get("url");
                if (url != null && !url.isJsonNull() && !url.getAsString().isEmpty()) list.add(url.getAsString());
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String url = urls.get(position);
            ImageView image = holder.itemView.findViewById(R.id.tp1);
            Glide.with(EmoticonActivity.this).load(url).thumbnail(0.1f).into(image);
            holder.itemView.findViewById(R.id.cardview1).setOnClickListener(v ->
                    DialogUtils.showImageDialog(EmoticonActivity.this, url));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
