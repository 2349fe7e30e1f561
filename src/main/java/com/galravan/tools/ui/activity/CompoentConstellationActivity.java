/*
 * Shows twelve entries from an embedded JSON array in a three-column grid. Tapping one stores its
 * name and url in WidgetThemeStore and asks WidgetPinHelper to pin ConstellationAppWidget.
 * onCreate must run setContentView, then ButterKnife.bind, then initView, then inidData: the
 * binding needs the inflated layout, and inidData adds to the adapter that initView creates. The
 * adapter's data list is the state shared by loading and tapping, and a tap position indexes
 * straight into it.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.ConstellationData;
import com.galravan.tools.ui.adapter.ConstellationAdapter;
import com.galravan.tools.ui.conponent.ConstellationAppWidget;
import com.galravan.tools.utils.WidgetPinHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import store.WidgetThemeStore;

public class CompoentConstellationActivity extends AppCompatActivity {

    /**
     * Assigned by the generated binding during ButterKnife.bind, so it is null before onCreate
     * binds and after the binding is unbound.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.topLayout)
    public ViewGroup mTopLayout;

    /**
     * Created in initView and filled in inidData; click reads getData() by adapter position, so
     * list order is tap order.
     */
    private ConstellationAdapter mAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts such as an Application or
     * Service, because Android rejects startActivity from those contexts without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompoentConstellationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up recyclerView, topLayout and back in
        // the inflated views and throws if a required id is missing.
        setContentView(R.layout.activity_compoent_constellaction);
        ButterKnife.bind(this);
        // initView must run first: inidData calls mAdapter.addData, and mAdapter is null until
        // initView assigns it.
        initView();
        inidData();
    }

    /**
     * fastjson parses the text into a JSONArray, and each element is turned back into a string and
     * mapped by Gson onto ConstellationData by its name, url and img keys. Any exception is
     * printed and swallowed, so a failure part-way leaves the grid with only the entries added
     * before it.
     */
    private void inidData() {
        try {
            String jsonArray = "[\n" +
                    "  {\n" +
                    "    \"name\": \"白羊座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/aries/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/1.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"金牛座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/taurus/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/2.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"双子座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/gemini/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/3.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"巨蟹座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/cancer/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/4.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"狮子座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/leo/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/5.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"处女座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/virgo/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/6.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"天秤座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/libra/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/7.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"天蝎座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/scorpio/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/8.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"射手座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/sagittarius/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/9.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"魔羯座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/capricorn/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/10.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"水瓶座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/aquarius/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/11.png\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"name\": \"双鱼座\",\n" +
                    "    \"url\": \"https://m.xzw.com/fortune/pisces/\",\n" +
                    "    \"img\": \"https://m.xzw.com/static/public/images/prot_icon/xz/a/12.png\"\n" +
                    "  }\n" +
                    "]";
            // If the text parsed to anything but an array, this cast throws ClassCastException,
            // which the catch below absorbs.
            JSONArray array = (JSONArray) JSON.parse(jsonArray);
            Gson gson = new Gson();
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each element round-trips through a JSON string so that Gson, not fastjson, does
                // the field mapping; unknown keys are ignored by Gson and missing ones leave
                // fields null.
                ConstellationData data = gson.fromJson(object.toJSONString(), ConstellationData.class);
                mAdapter.addData(data);
            }
            // One full refresh after all twelve adds.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        // Status bar styling around the top layout
        ImmersionBar.with(this).titleBar(mTopLayout)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();

        // Three columns, so the twelve entries fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new ConstellationAdapter(R.layout.item_constellation);
        // The adapter position is forwarded unchanged and used as an index into getData() in
        // click.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                click(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The list only grows in inidData, so any clicked position is a valid index. The name and url
     * are written before the pin request is made, so the stored values are already in place when
     * pinWidget runs.
     */
    private void click(int position) {
        ConstellationData data = mAdapter.getData().get(position);
        WidgetThemeStore.setConstellationName(data.getName());
        WidgetThemeStore.setConstellationUrl(data.getUrl());
        WidgetPinHelper.pinWidget(this, ConstellationAppWidget.class);

    }

    /**
     * Wired by the generated binding through a debouncing click listener on the back view; it just
     * closes the screen.
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
