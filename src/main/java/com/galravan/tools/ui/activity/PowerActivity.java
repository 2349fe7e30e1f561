package com.galravan.tools.ui.activity;

import android.net.Uri;
import android.os.Bundle;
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
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.SgameQueryAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HeroInfo;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 王者荣耀最低战力地区查询: lists the heroes; picking one and a platform (Android/iOS, QQ/WeChat)
 * shows the lowest hero power needed for a province, city and district title.
 */
public class PowerActivity extends AppCompatActivity {

    /** The hero list, an array of {"ename":105,"cname":"廉颇",...}. */
    static final String HERO_LIST_URL = "https://pvp.qq.com/web201605/js/herolist.json";
    /** The power query; the hero name and platform code are appended. */
    static final String POWER_URL = "https://api.xingzhige.com/API/wzpower/";

    static final String[] PLATFORM_NAMES = {"安卓QQ", "安卓微信", "苹果QQ", "苹果微信"};
    static final String[] PLATFORM_CODES = {"aqq", "awx", "iqq", "iwx"};

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "王者荣耀最低战力地区查询")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_power);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("王者荣耀最低战力地区查询");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setItemViewCacheSize(999);
        if (DialogUtils.isVpnActive(this)) {
            ToastUtils2.showShort("请关闭VPN后再试");
            return;
        }
        loadHeroes();
    }

    private void loadHeroes() {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(HERO_LIST_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("英雄列表加载失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                ArrayList<HeroInfo> heroes = parseHeroes(response);
                if (heroes.isEmpty()) {
                    ToastUtils2.showShort("英雄列表加载失败");
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                SgameQueryAdapter adapter = new SgameQueryAdapter(heroes);
                adapter.setOnItemClickListener((view, hero, position) -> choosePlatform(hero));
                rv.setAdapter(adapter);
            }
        });
    }

    static ArrayList<HeroInfo> parseHeroes(String response) {
        ArrayList<HeroInfo> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (JsonElement e : JsonParser.parseString(response).getAsJsonArray()) {
                HeroInfo hero = gson.fromJson(e, HeroInfo.class);
                if (hero != null && hero.getId() != null) list.add(hero);
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    private void choosePlatform(HeroInfo hero) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(hero.getId() + " · 选择区服")
                .setItems(PLATFORM_NAMES, (d, which) -> queryPower(hero.getId(), which))
                .show();
    }

    private void queryPower(String heroName, int platform) {
        if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "王者荣耀最低战力地区查询")) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        String url = POWER_URL + "?name=" + Uri.encode(heroName) + "&type=" + PLATFORM_CODES[platform];
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("查询失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                String text = format(response, PLATFORM_NAMES[platform]);
                if (text == null) {
                    ToastUtils2.showShort("未查询到该英雄的战力数据");
                    return;
                }
                DialogUtils.showCopyDialog(PowerActivity.this, heroName, text);
            }
        });
    }

    /**
     * The text for a reply {"code":200,"data":{"name":..,"province":..,"provincePower":..,
     * "city":..,"cityPower":..,"area":..,"areaPower":..,"updatetime":..}}; null otherwise.
     */
    static String format(String response, String platformName) {
        try {
            JsonObject rootObject = JsonParser.parseString(response).getAsJsonObject();
            if (rootObject.has("code") && rootObject.get("code").getAsInt() != 200) return null;
            JsonElement dataElement = rootObject.get("data");
            if (dataElement == null || !dataElement.isJsonObject()) return null;
            JsonObject data = dataElement.getAsJsonObject();
            if (!data.has("provincePower") && !data.has("cityPower") && !data.has("areaPower")) return null;
            return "区服：" + platformName
                    + "\n省标：" + text(data, "province") + "　最低战力 " + text(data, "provincePower")
                    + "\n市标：" + text(data, "city") + "　最低战力 " + text(data, "cityPower")
                    + "\n区标：" + text(data, "area") + "　最低战力 " + text(data, "areaPower")
                    + "\n更新时间：" + text(data, "updatetime");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "未知" : e.getAsString();
    }
}
