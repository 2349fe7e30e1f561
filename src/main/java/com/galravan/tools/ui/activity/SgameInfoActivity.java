/*
 * Lists the heroes from the hero list JSON and, when a row is tapped, opens that hero's full
 * picture in BrowserActivity. initActivity sets up the toolbar, requests the list through
 * HttpRequestFactory, converts each array element into a HeroInfo with Gson and gives the list to
 * a SgameQueryAdapter whose click handler builds the picture address from the hero id.
 */
package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivitySgameQueryBinding;
import com.galravan.tools.helper.HttpRequestFactory;
import com.galravan.tools.ui.adapter.SgameQueryAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HeroInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class SgameInfoActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String[] skin_name;

    @Override
    public void initActivity(Bundle bundle) {

        // 初始化状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        // 设置标题栏
        binding.toolbar.setTitle("一图识英雄");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        //返回键监听
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // 调整 recyclerView 缓冲区域
        binding.rv.setItemViewCacheSize(999);

        // No request is made while a VPN is active, so the list stays empty in that case.
        if (DialogUtils.isVpnActive(this)) {
        } else {
            // 获取数据
            HttpRequestFactory.getRequestBuilder(context, "https://pvp.qq.com/web201605/js/herolist.json").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only dismissCurrentDialog runs; rv keeps no adapter.
                            DialogUtils.dismissCurrentDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // 关闭 dialog
                            DialogUtils.dismissCurrentDialog();

                            // The dialog is dismissed before parsing, so it closes whether or not
                            // the reply parses; list is built inside the try, so the adapter is
                            // set only when every element parses.
                            try {

                                ArrayList<HeroInfo> list = new ArrayList<>();

                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HeroInfo heroData = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HeroInfo.class);
                                    list.add(heroData);
                                }

                                // 使用 transition 实现动画效果
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // 创建adapter
                                BaseAdapter mData = new SgameQueryAdapter(list);
                                // 设置RecyclerView的点击事件
                                ((SgameQueryAdapter) mData).setOnItemClickListener((view, o, position) -> {
                                    // The id goes through parseDouble and Math.round, whose long
                                    // result is cast to int, so an id that prints as 105.0 becomes
                                    // 105 in the picture address passed to BrowserActivity under
                                    // the extra key 网址.
                                    startActivity(new Intent().setClass(context, BrowserActivity.class).putExtra("网址", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/" + (int) Math.round((Double.parseDouble(String.valueOf(list.get(position).getHeroId())))) + ".jpg"));
                                });

                                // 刷新
                                binding.rv.setAdapter(mData);

                            } catch (JsonSyntaxException | NullPointerException | JSONException e) {
                                // Only these three exception types are caught and printed; rv is
                                // then left without an adapter.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
