/*
 * Searches wallpapers by keyword. The user types a keyword, picks portrait or landscape in a
 * single-choice dialog, and the screen fetches matching results over HTTP with OkHttpUtils. Gson
 * parses the JSON into lists of maps, which a grid RecyclerView shows. The chosen orientation and
 * the skip offset are kept in fields, so the load-more listener on binding.srl can reuse them to
 * request further pages of 30 and append those pages to the same list. Tapping an item opens a
 * preview dialog, whose save button downloads the image with Glide, writes it on a worker thread
 * and shows an alert once the media scan completes. Load-more only inserts into the grid after a
 * search has installed an adapter.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityWallpaperSearchBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.ui.adapter.Wallpaper2Adapter;
import com.galravan.tools.ui.adapter.WallpaperThreeAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * Holds the search state that the search action and the load-more listener share. All listeners
 * are wired in initActivity.
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    /**
     * Scratch result of JSON parsing: it holds first the whole response, then its "res" object.
     * Every response overwrites it, so it only ever holds the last one parsed.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * List handed to the adapter that a search creates. Each new search replaces it with a freshly
     * parsed list, and load-more appends pages to it in place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Most recent page fetched by load-more. Its size gives the range to insert after it is
     * appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Value sent as the skip query parameter. Each new search resets it to 0, each load-more
     * raises it by 30, and a failed load-more lowers it by 30 again. Pages therefore go 0, 30, 60,
     * and a failed page is requested again on the next pull.
     */
    private int skipOffset = 0;
    /**
     * Orientation of the last confirmed search, starting as true. True selects the vertical path,
     * the "vertical" JSON key and a 3-column grid; false selects the wallpaper path, the
     * "wallpaper" key and a 2-column grid. Load-more reads it so later pages stay on the same
     * endpoint.
     */
    private boolean vertical = true;

    /**
     * Sets up the bars, toolbar, input field and list. It then registers the two network entry
     * points: the IME search action, which fetches a fresh first page, and the load-more listener,
     * which fetches later pages.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Makes the system bars transparent and uses the toolbar as the title bar. Dark status-bar
        // font and dark navigation icons are used unless the configuration's uiMode equals exactly
        // 33.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("通过关键字搜索横竖屏壁纸");
        binding.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Keeps up to 9999 off-screen item views cached instead of rebinding them, so scrolling
        // back through loaded pages reuses views at the cost of memory.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that is set when search is pressed on an empty field.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles only the IME search action. It returns true, consuming the action, whether or
        // not a search actually starts; other actions return false and keep their default
        // handling.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only text counts as non-empty here, because TextUtils.isEmpty only
                // checks for null or zero length.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    // Option order matters: below, index 0 sets vertical to true and index 1 sets
                    // it to false.
                    final String[] item = {"搜索竖屏壁纸", "搜索横屏壁纸"};
                    // All the work happens in the positive button. The list is single choice with
                    // index 0 preselected and no click listener of its own, so the checked
                    // position is read back from the dialog's ListView on confirm.
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialog, which) -> {
                        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // The position is -1 only when nothing is checked. In that case the dialog
                        // closes without searching and vertical keeps its previous value.
                        if (checkedItemPosition != -1) {
                            if (checkedItemPosition == 0) {
                                vertical = true;
                            }
                            if (checkedItemPosition == 1) {
                                vertical = false;
                            }
                            // The two branches differ only in the URL path, an extra package
                            // parameter, the JSON key, the adapter class and the column count.
                            if (vertical) {
                                // When isVpnActive returns true the search is dropped silently,
                                // before the loading dialog appears or the offset is reset.
                                if (DialogUtils.isVpnActive(context)) {
                                    return;
                                }
                                DialogUtils.showLoadingDialog(context);
                                // A new search restarts paging, so the first load-more after it
                                // asks for skip=30.
                                skipOffset = 0;
                                // The field text is encoded into the URL path.
                                OkHttpUtils.get()
                                        .url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new")
                                        .build()
                                        .execute(new StringCallback() {

                                            // Closes the loading dialog first, so it goes away
                                            // even when parsing fails.
                                            @Override
                                            @SuppressLint("SimpleDateFormat")
                                            public void onResponse(String response, int id) {
                                                DialogUtils.dismissCurrentDialog();
                                                try {
                                                    // Parses in three steps: the body into a map, the
                                                    // "res" value re-serialized and parsed as a map,
                                                    // then its "vertical" value parsed as a list of
                                                    // maps. If "res" is absent, toJson(null) yields
                                                    // "null", fromJson returns null, and the next get
                                                    // throws a NullPointerException that the catch
                                                    // handles.
                                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                    }.getType());
                                                    // Animates the change. A new adapter and layout
                                                    // manager replace the previous results rather than
                                                    // appending to them.
                                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                    Wallpaper2Adapter wallpaper2Adapter = new Wallpaper2Adapter(listmap);
                                                    // The adapter receives listmap itself, and load-more
                                                    // later appends to that same list before notifying
                                                    // this adapter.
                                                    wallpaper2Adapter.setOnItemClickListener((v, data, position) -> showPreview(v, data, position));
                                                    // Three columns for portrait images; the landscape
                                                    // branch uses two.
                                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                                    binding.rv.setAdapter(wallpaper2Adapter);
                                                } catch (JsonSyntaxException | NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Builds a preview dialog for one result. The item's
                                            // "img" value is both shown in the dialog and, on
                                            // save, fetched again as a bitmap and written to
                                            // storage.
                                            private void showPreview(View view, HashMap<String, Object> data, int position) {
                                                DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(context));
                                                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
                                                alertDialog.setTitle("图片查看");
                                                alertDialog.setView(dialogTpBinding.getRoot());
                                                alertDialog.show();
                                                WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                                                // Nine tenths of the screen width, with the integer
                                                // division done first: 1080 px gives 108 * 9 = 972,
                                                // and 1085 px also gives 972.
                                                attributes.width = ((context.getResources().getDisplayMetrics().widthPixels) / 10) * 9;
                                                alertDialog.getWindow().setAttributes(attributes);
                                                dialogTpBinding.button1.setText("取消");
                                                dialogTpBinding.button1.setOnClickListener((v1) -> {
                                                    alertDialog.dismiss();
                                                });
                                                dialogTpBinding.button2.setText("保存");
                                                // Save closes the preview, shows the loading dialog
                                                // and loads the bitmap again through Glide rather
                                                // than reusing the preview image.
                                                dialogTpBinding.button2.setOnClickListener((v1) -> {
                                                    alertDialog.dismiss();
                                                    try {
                                                        DialogUtils.showLoadingDialog(context);
                                                        // The "img" value is loaded as a String. A failed
                                                        // load only dismisses the loading dialog and shows
                                                        // no message.
                                                        Glide.with(context).asBitmap().load(String.valueOf(data.get("img"))).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                DialogUtils.dismissCurrentDialog();
                                                            }

                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                // Saving runs off the main thread; the result is announced once the media scan finishes
                                                                new Thread(() -> {
                                                                    // Uses the save button's context, which shadows the
                                                                    // activity field. The Activity casts below depend on
                                                                    // this context being an Activity.
                                                                    Context context = v1.getContext();
                                                                    // Built by TimestampFormatter.appendTimestamp from
                                                                    // the "Image-" prefix, an HH-mm-ss formatter and the
                                                                    // ".png" suffix.
                                                                    String fileName = TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png");
                                                                    String filePath = DialogUtils.saveBitmap(context, resource, "/夸父工具箱/壁纸大全/", fileName);
                                                                    // A null result from saveBitmap only closes the
                                                                    // loading dialog; a non-null path is passed to the
                                                                    // media scanner.
                                                                    if (filePath != null) {
                                                                        // The success alert waits for the scan callback,
                                                                        // which supplies the content uri of the scanned
                                                                        // file.
                                                                        MediaScannerConnection.scanFile((Activity) v1.getContext(), new String[]{filePath}, null, (path, uri) -> {
                                                                            Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                                                                            // Builds an intent from the scan action and the uri,
                                                                            // and passes the result of
                                                                            // ActivityUtils.resolveActivity to Alerter.create.
                                                                            // The alert text appends filePath to the saved-to
                                                                            // string.
                                                                            Alerter.create(ActivityUtils.resolveActivity((Activity) v1.getContext(), intent, v1)).setTitle(R.string.保存成功).setText(getString(R.string.已保存到) + filePath).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
                                                                        });
                                                                    } else {
                                                                        DialogUtils.dismissCurrentDialog();
                                                                    }
                                                                }).start();
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                });
                                                // Loads the preview at original size, with no
                                                // animation and immediate priority, through
                                                // ImageLoader2.apply with true. The dialog is
                                                // already visible, so the image fills in once it
                                                // loads.
                                                ImageLoader2.apply(true, Glide.with(context).load(data.get("img")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(dialogTpBinding.imageView);
                                            }

                                            // A network failure only closes the loading dialog.
                                            // The previous results stay on screen, and skipOffset
                                            // stays at the 0 set above.
                                            @Override
                                            public void onError(okhttp3.Call call, Exception e, int id) {
                                                DialogUtils.dismissCurrentDialog();
                                            }
                                        });
                            } else {
                                // Same check as the vertical branch: when it returns true, nothing
                                // is requested.
                                if (DialogUtils.isVpnActive(context)) {
                                    return;
                                }
                                DialogUtils.showLoadingDialog(context);
                                skipOffset = 0;
                                // Same request as the vertical branch but on the wallpaper path
                                // with an extra package parameter. The first page always uses
                                // skip=0.
                                OkHttpUtils.get()
                                        .url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new")
                                        .build()
                                        .execute(new StringCallback() {

                                            @Override
                                            @SuppressLint("SimpleDateFormat")
                                            public void onResponse(String response, int id) {
                                                // Closes the loading dialog before parsing, so a
                                                // malformed body does not leave it showing.
                                                DialogUtils.dismissCurrentDialog();
                                                try {
                                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    // Landscape results sit under "wallpaper" inside
                                                    // "res", not under "vertical".
                                                    listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                    }.getType());
                                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                    WallpaperThreeAdapter wallpaperThreeAdapter = new WallpaperThreeAdapter(listmap);
                                                    wallpaperThreeAdapter.setOnItemClickListener((v, data, position) -> showPreview(v, data, position));
                                                    // Two columns for landscape images.
                                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                                    binding.rv.setAdapter(wallpaperThreeAdapter);
                                                } catch (JsonSyntaxException | NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Same preview and save flow as the vertical branch's
                                            // showPreview, so any change to one must be repeated
                                            // in the other.
                                            private void showPreview(View view, HashMap<String, Object> data, int position) {
                                                DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(context));
                                                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
                                                alertDialog.setTitle("图片查看");
                                                alertDialog.setView(dialogTpBinding.getRoot());
                                                alertDialog.show();
                                                WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                                                // Same nine-tenths width as the vertical preview,
                                                // for example 972 px on a 1080 px screen.
                                                attributes.width = ((context.getResources().getDisplayMetrics().widthPixels) / 10) * 9;
                                                alertDialog.getWindow().setAttributes(attributes);
                                                dialogTpBinding.button1.setText("取消");
                                                dialogTpBinding.button1.setOnClickListener((v1) -> {
                                                    alertDialog.dismiss();
                                                });
                                                dialogTpBinding.button2.setText("保存");
                                                dialogTpBinding.button2.setOnClickListener((v1) -> {
                                                    alertDialog.dismiss();
                                                    try {
                                                        DialogUtils.showLoadingDialog(context);
                                                        Glide.with(context).asBitmap().load(String.valueOf(data.get("img"))).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                DialogUtils.dismissCurrentDialog();
                                                            }

                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                // Saving runs off the main thread; the result is announced once the media scan finishes
                                                                new Thread(() -> {
                                                                    Context context = v1.getContext();
                                                                    String fileName = TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png");
                                                                    // A null result only dismisses the loading dialog; a
                                                                    // non-null path is scanned and then announced.
                                                                    String filePath = DialogUtils.saveBitmap(context, resource, "/夸父工具箱/壁纸大全/", fileName);
                                                                    if (filePath != null) {
                                                                        MediaScannerConnection.scanFile((Activity) v1.getContext(), new String[]{filePath}, null, (path, uri) -> {
                                                                            Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                                                                            Alerter.create(ActivityUtils.resolveActivity((Activity) v1.getContext(), intent, v1)).setTitle(R.string.保存成功).setText(getString(R.string.已保存到) + filePath).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
                                                                        });
                                                                    } else {
                                                                        DialogUtils.dismissCurrentDialog();
                                                                    }
                                                                }).start();
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                });
                                                ImageLoader2.apply(true, Glide.with(context).load(data.get("img")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(dialogTpBinding.imageView);
                                            }

                                            @Override
                                            public void onError(okhttp3.Call call, Exception e, int id) {
                                                // Only closes the loading dialog; the earlier list
                                                // remains.
                                                DialogUtils.dismissCurrentDialog();
                                            }
                                        });
                            }
                        }
                    }).setNegativeButton("取消", null).setSingleChoiceItems(item, 0, null).create();
                    // Nothing is fetched until the positive button is pressed; the negative button
                    // just closes the dialog.
                    alertDialog.setTitle("横竖屏选择");
                    alertDialog.show();
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    // Shows the error text, which the text watcher clears on the next edit.
                    binding.textInputLayout.setError("输入不能为空");
                }
                return true;
            }
            return false;
        });
        // Fetches the next page for whichever orientation the last search confirmed. The query is
        // read from the field again at this point, so text edited since that search changes the
        // query for later pages.
        binding.srl.setOnLoadMoreListener((refreshLayout -> {
            if (vertical) {
                // Reports the load as failed and returns before skipOffset changes, so the offset
                // still matches the last loaded page.
                if (DialogUtils.isVpnActive(context)) {
                    binding.srl.finishLoadMore(false);
                    return;
                }
                // Advance by one page (limit=30)
                skipOffset = skipOffset + 30;
                // Same endpoint and parameters as the first vertical search except skip, for
                // example skip=30 for the second page and 60 for the third.
                OkHttpUtils.get()
                        .url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // The load is reported as successful as soon as any response
                                // arrives, before parsing. If parsing fails, no items are
                                // inserted.
                                binding.srl.finishLoadMore(true);
                                try {
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // Same three-step parse as the search, but into listmap1 so
                                    // the new page can be counted.
                                    listmap1 = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    // If the "vertical" key is missing, listmap1 is null, addAll
                                    // throws a NullPointerException and the catch swallows it, so
                                    // nothing is appended.
                                    listmap.addAll(listmap1);
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    // The insert range starts at the old size. With 30 items shown
                                    // and 30 new ones, listmap grows to 60, so the range starts at
                                    // 60 - 30 = 30 and covers 30 items. requireNonNull throws when
                                    // no search has set an adapter, and the catch handles that
                                    // after listmap has already grown.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Undoes the advance so the next pull requests the same page
                                // again: 30 goes back to 0, and 60 goes back to 30.
                                skipOffset = skipOffset - 30;
                                binding.srl.finishLoadMore(false);
                            }
                        });
            } else {
                // Fails the load and leaves the offset unchanged when isVpnActive returns true,
                // mirroring the vertical branch.
                if (DialogUtils.isVpnActive(context)) {
                    binding.srl.finishLoadMore(false);
                    return;
                }
                // Advances one 30-item page on the wallpaper endpoint, for example from 0 to 30.
                skipOffset = skipOffset + 30;
                OkHttpUtils.get()
                        .url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // Marks the load finished before parsing, exactly as the vertical
                                // branch does.
                                binding.srl.finishLoadMore(true);
                                try {
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // Reads the "wallpaper" list, matching the landscape search
                                    // that installed the current 2-column adapter.
                                    listmap1 = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    listmap.addAll(listmap1);
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    // Same range arithmetic as the vertical branch: 60 items after
                                    // appending 30 gives an insert at position 30 for 30 items.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Rolls the offset back so that a failed page is requested again
                                // on the next pull.
                                skipOffset = skipOffset - 30;
                                binding.srl.finishLoadMore(false);
                            }
                        });
            }
        }));
    }
}
