package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ItemLoveBinding;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 恋爱话术: searches chat replies for what the other person said (a keyword) and lists each line
 * with a suggested answer; tapping a card copies the answer.
 */
public class LoveTalkActivity extends AppCompatActivity {

    /** The keyword is appended, URL-encoded. */
    static final String API_URL = "https://api.pearktrue.cn/api/lovetalk/?keyword=";

    @BindView(R.id.root)
    public ViewGroup root;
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

    /** Each entry is {question, answer}. */
    private final ArrayList<String[]> talks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "恋爱话术-撩妹")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_love_talk);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(getString(R.string.恋爱话术));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new TalkAdapter());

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
            String keyword = String.valueOf(textInputEditText.getText()).trim();
            if (keyword.isEmpty()) {
                textInputLayout.setError("请输入对方说的话");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入对方说的话");
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "恋爱话术-撩妹")) {
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            search(keyword);
        });
    }

    private void search(String keyword) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(API_URL + Uri.encode(keyword)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("搜索失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                List<String[]> found = parse(response);
                if (found.isEmpty()) {
                    ToastUtils2.showShort("没有找到相关话术");
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                talks.clear();
                talks.addAll(found);
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /** {question, answer} pairs of a reply {"code":200,"data":[{"question":..,"answer":..}]}. */
    static List<String[]> parse(String response) {
        List<String[]> list = new ArrayList<>();
        try {
            JsonObject rootObject = JsonParser.parseString(response).getAsJsonObject();
            if (rootObject.has("code") && rootObject.get("code").getAsInt() != 200) return list;
            JsonElement data = rootObject.get("data");
            if (data == null || !data.isJsonArray()) return list;
            for (JsonElement e : data.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject();
                JsonElement answer = item.get("answer");
                if (answer == null || answer.isJsonNull()) continue;
                JsonElement question = item.get("question");
                list.add(new String[]{question == null || question.isJsonNull() ? "" : question.getAsString(), answer.getAsString()});
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    private class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLoveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String[] talk = talks.get(position);
            holder.binding.textview1.setText(talk[0]);
            holder.binding.textview2.setText(talk[1]);
            holder.itemView.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("clipboard", talk[1]));
                ToastUtils2.showShort("复制成功");
            });
        }

        @Override
        public int getItemCount() {
            return talks.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemLoveBinding binding;

            Holder(ItemLoveBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
