package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.ui.adapter.AtlasParseAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.UrlUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 快手图集下载 (shortcut): the user pastes a share link of an image-set post; the fab resolves a
 * short link to its full address, reads the photoId from it, asks the photo-info endpoint for the
 * post and lists the atlas images (cdn host + image path) in rv. Tapping an image opens
 * TujiActivity with all images, where each can be viewed, saved or copied.
 */
public class GifmakerPictureActivity extends AppCompatActivity {

    static final String INFO_URL = "https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=";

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

    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AtlasParseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifmaker_picture);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("快手图集下载");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AtlasParseAdapter(listmap);
        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, item, position) -> openImages());
        rv.setAdapter(adapter);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(view -> parse());
    }

    private void openImages() {
        ArrayList<String> imgs = new ArrayList<>();
        for (HashMap<String, Object> item : listmap) {
            imgs.add(String.valueOf(item.get("img")));
        }
        startActivity(new Intent(this, TujiActivity.class)
                .putStringArrayListExtra("imgs", imgs)
                .putExtra("text", String.valueOf(textInputEditText.getText())));
    }

    private void parse() {
        final String input = String.valueOf(textInputEditText.getText());
        if (TextUtils.isEmpty(textInputEditText.getText()) || !UrlUtils.cleanUrl(input).startsWith("http")) {
            textInputLayout.setError("请输入快手图集分享链接");
            textInputLayout.setErrorEnabled(true);
            return;
        }
        DialogUtils.showLoadingDialog(this);
        listmap.clear();
        adapter.notifyDataSetChanged();
        new Thread(() -> {
            String link = resolve(UrlUtils.cleanUrl(input));
            String photoId = photoIdOf(link);
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(photoId)) {
                    DialogUtils.dismissCurrentDialog();
                    ToastUtils2.showDefault("解析失败：链接中没有作品ID");
                    return;
                }
                request(link, photoId);
            });
        }).start();
    }

    /** Follows redirects of a short share link and returns the final address (or the link itself). */
    private static String resolve(String link) {
        if (link.contains("photoId=")) {
            return link;
        }
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(link).header("User-Agent",
                        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 Mobile Safari/537.36").build())
                .execute()) {
            return response.request().url().toString();
        } catch (Exception e) {
            return link;
        }
    }

    /** The post id: the photoId query value, or the path segment after /photo/ or /short-video/. */
    static String photoIdOf(String link) {
        if (link == null) {
            return "";
        }
        int i = link.indexOf("photoId=");
        if (i >= 0) {
            String rest = link.substring(i + "photoId=".length());
            int end = rest.indexOf('&');
            return end >= 0 ? rest.substring(0, end) : rest;
        }
        for (String marker : new String[]{"/photo/", "/short-video/"}) {
            int m = link.indexOf(marker);
            if (m >= 0) {
                String rest = link.substring(m + marker.length());
                int end = rest.length();
                for (char c : new char[]{'?', '/', '#'}) {
                    int k = rest.indexOf(c);
                    if (k >= 0) {
                        end = Math.min(end, k);
                    }
                }
                return rest.substring(0, end);
            }
        }
        return "";
    }

    private void request(String link, String photoId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://m.gifshow.com");
        headers.put("Referer", link);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        HashMap<String, Object> param = new HashMap<>();
        param.put("photoId", photoId);
        param.put("isLongVideo", false);
        OkHttpUtils.postString()
                .headers(headers)
                .content(new Gson().toJson(param))
                .url(INFO_URL)
                .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtils.dismissCurrentDialog();
                        ToastUtils2.showDefault("解析失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtils.dismissCurrentDialog();
                        ArrayList<String> images = atlasImages(response);
                        if (images.isEmpty()) {
                            ToastUtils2.showDefault("解析失败：该作品不是图集");
                            return;
                        }
                        for (String img : images) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("img", img);
                            listmap.add(item);
                        }
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        adapter.notifyDataSetChanged();
                        ToastUtils2.showDefault("共" + images.size() + "张图片");
                    }
                });
    }

    /** Full image addresses from the answer's atlas: "https://" + first cdn host + each list path. */
    static ArrayList<String> atlasImages(String response) {
        ArrayList<String> images = new ArrayList<>();
        try {
            HashMap<String, Object> result = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap<String, Object> atlas = new Gson().fromJson(new Gson().toJson(result.get("atlas")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList<String> cdn = new Gson().fromJson(new Gson().toJson(atlas.get("cdn")), new TypeToken<ArrayList<String>>() {
            }.getType());
            ArrayList<String> list = new Gson().fromJson(new Gson().toJson(atlas.get("list")), new TypeToken<ArrayList<String>>() {
            }.getType());
            for (String img : list) {
                images.add("https://" + cdn.get(0) + img);
            }
        } catch (Exception e) {
            images.clear();
        }
        return images;
    }
}
