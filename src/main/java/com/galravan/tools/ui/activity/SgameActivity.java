package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.SgameImageAdapter;
import com.galravan.tools.ui.adapter.SgameQueryAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HeroInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * 王者荣耀 hero skins: the top row lists every hero (from the official hero list); choosing one loads
 * that hero's page, reads its skin names and shows each skin's big picture below. Tapping a skin
 * opens the picture.
 */
public class SgameActivity extends AppCompatActivity {

    public static final String HERO_LIST_URL = "https://pvp.qq.com/web201605/js/herolist.json";
    public static final String HERO_PAGE_URL = "https://pvp.qq.com/web201605/herodetail/m/";
    public static final String SKIN_IMAGE_URL = "https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rv1)
    public RecyclerView rv1;

    private final ArrayList<HeroInfo> heroes = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> skins = new ArrayList<>();
    private SgameImageAdapter skinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("王者荣耀皮肤");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SgameQueryAdapter heroAdapter = new SgameQueryAdapter(heroes);
        heroAdapter.setOnItemClickListener((view, hero, position) -> loadSkins(hero));
        rv.setAdapter(heroAdapter);

        rv1.setLayoutManager(new GridLayoutManager(this, 2));
        skinAdapter = new SgameImageAdapter(skins);
        skinAdapter.setOnItemClickListener((view, skin, position) -> startActivity(new Intent(this, BrowserActivity.class)
                .putExtra("网址", String.valueOf(skin.get("img")))
                .putExtra("名称", String.valueOf(skin.get("name")))));
        rv1.setAdapter(skinAdapter);

        loadHeroes();
    }

    private String userAgent() {
        try {
            return WebSettings.getDefaultUserAgent(this);
        } catch (RuntimeException e) {
            return "Mozilla/5.0 (Linux; Android)";
        }
    }

    private void loadHeroes() {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(HERO_LIST_URL).addHeader("User-Agent", userAgent()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                Toast.makeText(SgameActivity.this, "英雄列表加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                List<HeroInfo> list;
                try {
                    list = new Gson().fromJson(response, new TypeToken<List<HeroInfo>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    list = null;
                }
                if (list == null || list.isEmpty()) {
                    Toast.makeText(SgameActivity.this, "英雄列表加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                heroes.clear();
                heroes.addAll(list);
                Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
                loadSkins(heroes.get(0));
            }
        });
    }

    /** Loads the hero's page and lists one big picture for each skin name found on it. */
    private void loadSkins(HeroInfo hero) {
        final int heroId = hero.getHeroId();
        toolbar.setSubtitle(hero.getId());
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(HERO_PAGE_URL + heroId + ".html").addHeader("User-Agent", userAgent()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                Toast.makeText(SgameActivity.this, "皮肤加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                String[] names = skinNames(response);
                skins.clear();
                for (int i = 0; i < names.length; i++) {
                    HashMap<String, Object> skin = new HashMap<>();
                    skin.put("img", SKIN_IMAGE_URL + heroId + "/" + heroId + "-bigskin-" + (i + 1) + ".jpg");
                    skin.put("name", names[i]);
                    skins.add(skin);
                }
                skinAdapter.notifyDataSetChanged();
                if (names.length == 0) {
                    Toast.makeText(SgameActivity.this, "未找到皮肤", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The skin names of a hero page: the data-imgname value of its hero-skin link, split on "|";
     * a name may carry a "&…" suffix, which is dropped. A page without it gives no names.
     */
    public static String[] skinNames(String page) {
        if (page == null) return new String[0];
        String marker = "data-imgname=\"";
        int start = page.indexOf(marker);
        if (start < 0) return new String[0];
        start += marker.length();
        int end = page.indexOf('"', start);
        if (end < 0) return new String[0];
        String value = page.substring(start, end).trim();
        if (value.isEmpty()) return new String[0];
        String[] parts = value.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            int amp = parts[i].indexOf('&');
            parts[i] = amp >= 0 ? parts[i].substring(0, amp) : parts[i];
        }
        return parts;
    }
}
