/*
 * Shows an image set passed in by the launching intent: a "text" extra fills a text view that two
 * buttons copy to the clipboard, and an "imgs" string list fills a RecyclerView through
 * WallpaperTwoAdapter. onCreate inflates the binding, sets it as content and then calls initView,
 * which does all the setup. Tapping an image opens a bottom sheet with three actions: open the
 * image in PhotoActivity, download it to storage, or copy its URL. A download loads the bitmap
 * with Glide, writes it on a new thread, registers the file with the media scanner and then shows
 * an Alerter notice.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.databinding.ActivityTujiBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.ui.adapter.WallpaperTwoAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class TujiActivity extends AppCompatActivity {

    private ActivityTujiBinding binding;
    private Uri uri;
    private HashMap<String, Object> map;
    private ArrayList<HashMap<String, Object>> listmap;
    private ArrayList<String> list;
    private int ye;

    /**
     * The constructor gives the collections empty starting values; list is later replaced by the
     * intent's "imgs" list.
     */
    public TujiActivity() {
        map = new HashMap<>();
        listmap = new ArrayList<>();
        list = new ArrayList<>();
        ye = 1;
    }


    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        binding.toolBar.setTitle("图集详情");
        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache size of 9999 lets the RecyclerView keep that many off-screen item views bound,
        // so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(9999);

        binding.text.setText(getIntent().getStringExtra("text"));
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("clipboard", binding.text.getText());
            cm.setPrimaryClip(mClipData);
            FancyToast.makeText(TujiActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
        });
        // The down button does the same as copy: it puts the text on the clipboard.
        binding.down.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("clipboard", binding.text.getText());
            cm.setPrimaryClip(mClipData);
            FancyToast.makeText(TujiActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
        });
        // If the "imgs" extra is absent, list becomes null and size() throws; the catch below
        // swallows it and no adapter is set, so the list stays empty.
        try {
            list = getIntent().getStringArrayListExtra("imgs");
            for (int i = 0; i < list.size(); i++) {
                // A new map per URL is needed because listmap stores references; reusing one map
                // would give every row the last URL.
                map = new HashMap<>();
                map.put("img", list.get(i));
                listmap.add(map);
            }
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(TujiActivity.this, listmap);
            // pos indexes listmap, whose order matches the "imgs" list, so each action acts on the
            // tapped image.
            adapter.setmOnItemClickListener((view, pos) -> {
                BottomSheetDialog dialog = new BottomSheetDialog(TujiActivity.this, R.style.BottomSheetEdit);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                dialog.setContentView(dialogView);
                // Color 0 is fully transparent, so the sheet's default background is hidden and
                // only the inflated layout's own background shows.
                Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundColor(0);
                dialog.show();
                // Passing the dialog styles the dialog window's navigation bar, which the
                // activity-level setup does not reach.
                ImmersionBar.with(this, dialog)
                        .autoDarkModeEnable(true)
                        .navigationBarColor(R.color.backgroundColor)
                        .navigationBarDarkIcon(true)
                        .init();
                MaterialButton button1 = dialogView.findViewById(R.id.button1);
                button1.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("url", String.valueOf(listmap.get(pos).get("img")));
                    startActivity(intent);

                });
                MaterialButton button2 = dialogView.findViewById(R.id.button2);
                button2.setOnClickListener(v -> {
                    dialog.dismiss();
                    try {
                        // The loading dialog is dismissed by onLoadFailed, or by saveImage when
                        // saving returns no path.
                        DialogUtils.showLoadingDialog(this);
                        Glide.with(TujiActivity.this)
                                .asBitmap()
                                .load(listmap.get(pos).get("img"))
                                .into(new SimpleTarget<Bitmap>() {

                                    private void saveImage(View dialogView, Bitmap resource) {

                                        // The file goes into the named folder with a name built by
                                        // TimestampFormatter from the "Image-" prefix, the current
                                        // time as HH-mm-ss, and ".png".
                                        String savedImagePath = DialogUtils.saveBitmap(dialogView.getContext(),
                                                resource,"/夸父工具箱/图集下载/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"),new StringBuilder("Image-"),".png"));//保存的地址

                                        // A null path means the bitmap was not saved; then only
                                        // the loading dialog is closed.
                                        if (savedImagePath != null) {
                                            // Scanning registers the saved file with the media
                                            // store; the callback receives the scanned path and
                                            // its content URI.
                                            MediaScannerConnection.scanFile((Activity) dialogView.getContext(), new String[]{savedImagePath}, null, (path, uri) -> {
                                                scanAndNotify(dialogView, savedImagePath, path, uri);
                                            });
                                        } else {
                                              DialogUtils.dismissCurrentDialog();
                                        }
                                    }

                                    private void scanAndNotify(View dialogView, String savedImagePath, String path, Uri uri) {
                                        // The intent built from the scan action and URI is passed
                                        // with the dialog view to ActivityUtils.resolveActivity,
                                        // whose returned activity hosts the success alert that
                                        // names the saved path.
                                        Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                          Alerter.create(ActivityUtils.resolveActivity((Activity) dialogView.getContext(), intent, dialogView))
                                                  .setTitle(R.string.保存成功)
                                                  .setText(getString(R.string.已保存到) + savedImagePath)
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        DialogUtils.dismissCurrentDialog();
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                                        // Saving runs on a new thread so that writing the bitmap
                                        // does not block the main thread; saveImage runs entirely
                                        // on that thread.
                                        new Thread(() -> saveImage(dialogView, resource)).start();
                                    }

                                });
                    } catch (Exception ignored) {
                    }
                });
                MaterialButton button3 = dialogView.findViewById(R.id.button3);
                button3.setOnClickListener(v -> {
                    dialog.dismiss();
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the image URL string rather than the image itself.
                    ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(listmap.get(pos).get("img")));
                    cm.setPrimaryClip(mClipData);
                    FancyToast.makeText(TujiActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                });

            });
            // The delayed transition animates the layout change caused by attaching the adapter.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.recyclerView.setAdapter(adapter);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTujiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView reads binding, so it must run after the binding is inflated and set as content.
        initView();
    }
}
