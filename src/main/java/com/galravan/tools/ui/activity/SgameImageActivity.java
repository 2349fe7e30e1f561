/*
 * Shows a list of heroes and, for the selected hero, a grid of skin images that can be previewed
 * and saved. On start, initActivity fetches the hero list JSON, turns each array element into a
 * HeroInfo through Gson, fills rv with a SgameQueryAdapter and loads the first hero's skins;
 * tapping another hero loads that hero's skins instead. getImage does not fetch directly: it
 * installs a refresh listener on srl bound to the detail-page address and then triggers a refresh,
 * so that listener downloads the page, rebuilds listmap1 and sets rv1's adapter. listmap1 is
 * shared between that listener and the skin click handlers, which read entries by position.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivitySgameImageBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.ui.adapter.SgameImageAdapter;
import com.galravan.tools.ui.adapter.SgameQueryAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HeroInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * One map per skin with the keys img (full image address) and name; cleared and refilled on
     * each successful page load, and read by position from the skin adapter's click handler.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Skin names from the last loaded page; entry i pairs with image number i + 1.
     */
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
        binding.toolbar.setTitle("王者荣耀图集");
        setSupportActionBar(binding.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar is read;
        // requireNonNull makes a missing action bar fail here rather than on the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        //返回键监听
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());



        // 获取英雄列表
        if (DialogUtils.isVpnActive(this)) {

        } else {
            // The request carries the WebView default User-Agent; rv gets its adapter only inside
            // onResponse, so the list stays empty until the reply arrives.
            OkHttpUtils
                    .get()
                    .url("https://pvp.qq.com/web201605/js/herolist.json")
                    // 使用 webview 默认的UA
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed hero-list request only calls dismissCurrentDialog; rv is
                            // left without an adapter and no skin page is requested.
                            DialogUtils.dismissCurrentDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Declared outside the try so a parse error part-way keeps the heroes
                            // already added: if element 3 fails, elements 0 to 2 are still shown.
                            ArrayList<HeroInfo> list = new ArrayList<>();
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into a JSON string and mapped
                                    // onto HeroInfo by Gson, one HeroInfo per array element in
                                    // array order.
                                    HeroInfo heroData = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HeroInfo.class);
                                    list.add(heroData);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // 使用 transition 实现动画效果
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                            // 创建adapter
                            BaseAdapter mData = new SgameQueryAdapter(list);

                            // 设置RecyclerView的点击事件
                            ((SgameQueryAdapter) mData).setOnItemClickListener((view, o, position) -> {
                                // The id is turned into text and every ".0" removed, so an id that
                                // prints as 105.0 becomes 105 in the detail-page address; list is
                                // the same list the adapter shows, so position picks the tapped
                                // hero.
                                SgameImageActivity.loadImage(SgameImageActivity.this, "https://pvp.qq.com/web201605/herodetail/m/" + (String.valueOf(list.get(position).getHeroId())).replace(".0", "") + ".html");
                            });

                            // 设置缓存数量
                            binding.rv.setItemViewCacheSize(list.size());
                            // 设置适配器
                            binding.rv.setAdapter(mData);

                            // 默认加载第一个英雄的图集
                            if (!list.isEmpty()) {
                                // Guarded because list is empty when the reply had no elements or
                                // failed on the first one; otherwise the first hero's skins load
                                // without a tap.
                                loadImage(SgameImageActivity.this, "https://pvp.qq.com/web201605/herodetail/m/" + String.valueOf(list.get(0).getHeroId()).replace(".0", "") + ".html");
                            }

                        }
                    });
        }
    }

    // 加载英雄详情页中的皮肤图片
    public static void loadImage(SgameImageActivity activityContext, String Url) {
        // Static entry used by the hero click lambda; it forwards to the instance method of the
        // given activity.
        activityContext.getImage(Url);
    }


    /**
     * Each call replaces srl's refresh listener, so a later manual pull re-fetches the most
     * recently chosen hero rather than the first one.
     */
    private void getImage(String url) {
        System.out.println(url);

        // 设置下拉刷新时，执行获取数据的操作
        binding.srl.setOnRefreshListener(refreshLayout -> {

            if (DialogUtils.isVpnActive(SgameImageActivity.this)) {

            } else {
                OkHttpUtils
                        .get()
                        .url(url)
                        // 使用 webview 默认的UA
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                        .build()
                        .execute(new StringCallback() {
                            // Passing false ends the refresh as failed; listmap1 and rv1 keep the
                            // previous hero's skins.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // 结束刷新
                                binding.srl.finishRefresh(false);
                            }

                            // The refresh is ended before parsing, so a parse failure below still
                            // stops the spinner.
                            @Override
                            public void onResponse(String response, int id) {

                                // 结束刷新
                                binding.srl.finishRefresh(true);

                                // Clearing first means a hero with fewer skins than the previous
                                // one leaves no stale entries behind.
                                try {

                                    // 清空数据
                                    listmap1.clear();

                                    // The data-imgname value holds the skin names separated by
                                    // '|', so a value "A|B|C" gives three entries; a value with no
                                    // '|' gives a single entry.
                                    skin_name = DialogUtils.extractBetween(context, response, "<a href=\"\" class=\"hero-skin\" data-imgname=\"", "\"").split("\\|");

                                    // 转换
                                    for (int i = 0; i < skin_name.length; i++) {

                                        // Images are numbered from 1 while i starts at 0, so
                                        // skin_name[0] pairs with bigskin-1; the hero id is read
                                        // back from the page address between /m/ and .html, so a
                                        // page ending 105.html puts 105 in both the folder and the
                                        // file name.
                                        HashMap<String, Object> v = new HashMap<>();
                                        v.put("img", "https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/" + DialogUtils.extractBetween(context, url, "/m/", ".html") + "/" + DialogUtils.extractBetween(context, url, "/m/", ".html") + "-bigskin-" + (i + 1) + ".jpg");
                                        v.put("name", skin_name[i]);
                                        listmap1.add(v);
                                    }


                                    // 使用 transition 实现动画效果
                                    TransitionManager.beginDelayedTransition(binding.rv1, new AutoTransition());
                                    // 创建adapter
                                    BaseAdapter mData = new SgameImageAdapter(listmap1);

                                    // 设置RecyclerView的点击事件
                                    ((SgameImageAdapter) mData).setOnItemClickListener((view, o, position) -> {


                                        // 使用MaterialStyle风格
                                        AlertDialog dialog = new MaterialAlertDialogBuilder(SgameImageActivity.this.context).create();

                                        // 动态的填充布局
                                        View views = View.inflate(SgameImageActivity.this.context, R.layout.dialog_tp, null);

                                        // 设置调窗口
                                        dialog.setView(views);

                                        // 显示
                                        dialog.show();

                                        // 找回控件
                                        ImageView imageView = views.findViewById(R.id.imageView);
                                        // Both buttons come from the inflated dialog_tp layout,
                                        // not from the activity binding: button1 only closes the
                                        // preview and button2 saves the full image.
                                        MaterialButton button1 = views.findViewById(R.id.button1);
                                        MaterialButton button2 = views.findViewById(R.id.button2);

                                        // 设置内容
                                        button1.setText(R.string.取消);
                                        button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
                                        button1.setTextColor(getResources().getColor(R.color.editTextColor));

                                        button2.setText(R.string.保存);
                                        button2.setBackgroundColor(getResources().getColor(R.color.zts));
                                        button2.setTextColor(getResources().getColor(R.color.white));

                                        // 执行加载
                                        ImageLoader.loadThumbnail(listmap1.get(position), "img", Glide.with(SgameImageActivity.this.context), 0.1f)
                                                .priority(Priority.IMMEDIATE)
                                                .into(imageView);


                                        // 绑定 button 事件，只是关闭弹窗
                                        button1.setOnClickListener(vv -> {
                                            // Cancel closes the preview without touching listmap1
                                            // or starting any load.
                                            dialog.dismiss();
                                        });

                                        // 绑定 button 事件，用于保存图片
                                        button2.setOnClickListener(vv -> {

                                            // The preview is closed first and the loading dialog
                                            // shown next; only the Glide callbacks below end that
                                            // loading state.
                                            dialog.dismiss();

                                            try {

                                                DialogUtils.showLoadingDialog(context);

                                                // 使用 Glide 加载图片
                                                Glide
                                                        .with(context)
                                                        // 使用 Transcode 进行转码
                                                        .asBitmap()
                                                        // 传递数据
                                                        .load(listmap1.get(position).get("img"))
                                                        // 设置转码后的回调方法
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            // A failed download only dismisses the loading
                                                            // dialog; no file is written and no message is
                                                            // shown.
                                                            @Override
                                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                DialogUtils.dismissCurrentDialog();
                                                            }

                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                // Writing the bitmap runs on a new thread so file
                                                                // I/O stays off the main thread; each save starts
                                                                // its own thread.
                                                                new Thread(() -> {

                                                                    // 保存图片到本地
                                                                    String imagePath = DialogUtils.saveBitmap(vv.getContext(), resource, "/夸父工具箱/王者荣耀图集/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));

                                                                    // A null path from saveBitmap counts as a failed
                                                                    // save; otherwise the file, named from an Image-
                                                                    // prefix, an HH-mm-ss time and .png under a fixed
                                                                    // album subfolder, is passed to the media scanner so
                                                                    // gallery apps can list it.
                                                                    if (imagePath != null) {
                                                                        // The scan callback supplies the content uri, which
                                                                        // goes into an intent from ViewIntentFactory; the
                                                                        // success alert appends imagePath to the saved-to
                                                                        // text.
                                                                        MediaScannerConnection.scanFile((Activity) vv.getContext(), new String[]{imagePath}, null,
                                                                                (path, uri) -> {
                                                                                    // 创建媒体扫描的 Intent
                                                                                    Intent viewIntent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);

                                                                                    // 显示提示框
                                                                                    com.tapadoo.alerter.Alerter.create(ActivityUtils.resolveActivity((Activity) vv.getContext(), viewIntent, vv)).setTitle(R.string.保存成功).setText(SgameImageActivity.this.getString(R.string.已保存到) + imagePath).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
                                                                                });
                                                                    }

                                                                    // 关闭 Dialog
                                                                    else {
                                                                        // With no saved path only the loading dialog is
                                                                        // closed and no alert appears.
                                                                        DialogUtils.dismissCurrentDialog();

                                                                    }

                                                                }).start();
                                                            }
                                                        });

                                            } catch (Exception e) {
                                                // 忽略加载异常
                                            }
                                        });

                                        // 更改 Dialog 尺寸
                                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                        // Integer division runs first, so a 1080-pixel-wide screen
                                        // gives 1080 / 10 * 9 = 972 and a 1085-pixel one also
                                        // gives 972; the width is set on the window after show().
                                        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                        dialog.getWindow().setAttributes(layoutParams);

                                    });


                                    // 设置缓存数量
                                    binding.rv1.setItemViewCacheSize(listmap1.size());
                                    // 设置适配器
                                    binding.rv1.setAdapter(mData);


                                } catch (Exception e) {
                                    // Any exception while building the list or adapter is only
                                    // printed; listmap1 may then hold just the skins added before
                                    // the failure, and rv1 keeps its previous adapter.
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        });

        // 自动执行下拉刷新操作
        binding.srl.autoRefresh();

    }
}
