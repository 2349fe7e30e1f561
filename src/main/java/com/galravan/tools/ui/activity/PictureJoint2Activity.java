/*
 * Lets the user pick up to nine photos, passes them to the EasyPhotos puzzle screen, then shows
 * and stores the joined result. Control runs as a chain of callbacks: the button opens the album,
 * the album's result starts the puzzle, and the puzzle's result shows a success alert, loads the
 * image into photoView and calls saveImage. Saving decodes the photo's Uri into a Bitmap through
 * Glide and writes it as a JPEG into a folder under FileUtils.getStorageRoot(), then registers the
 * file with the system gallery. The views are bound by ButterKnife in onCreate, so initView has to
 * run after the bind call.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import media.ImageLoader;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;

import com.huantansheng.easyphotos.EasyPhotos;


/**
 * 图片拼接activity
 */

public class PictureJoint2Activity extends AppCompatActivity {
    private static String TAG = "PictureJoint2Activity";

    /**
     * root, toolbar and button1 are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first because ButterKnife.bind looks up the bound ids in this
        // layout's view tree, and initView then uses the bound toolbar and button1.
        setContentView(R.layout.activity_picture_joint_2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 状态栏导航栏兼容颜色适配
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("图片拼接");
        // 把Toolbar当成ActionBar
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar was
        // called just before, so these two lines depend on that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回箭头（小于号）
        getSupportActionBar().setHomeButtonEnabled(true);//把返回箭头以及Activity的icon设置为可点击:
        //返回箭头事件
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        button1.setOnClickListener(u -> openPicture());
    }

    private void openPicture() {
        // setCount(9) caps the selection at nine photos. The file provider authority is the
        // package name plus ".provider", so it has to match a provider declared with that
        // authority in the manifest.
        EasyPhotos.createAlbum(this, false, false, ImageLoader.getInstance())
                .setCount(9).setMenuEnabled(false)
                .setFileProviderAuthority(getPackageName() + ".provider")
                .start(new SelectCallback() {
                    // Cancelling the album does nothing, so the screen stays as it was.
                    @Override
                    public void onCancel() {
                        //选取取消时回调
                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        //选取成功后回调
                        EasyPhotos.startPuzzle(PictureJoint2Activity.this, resultPhotos, Environment.getExternalStorageDirectory().getAbsolutePath(), "AlbumBuilder",
                                false, ImageLoader.getInstance(), new PuzzleCallback() {
                                    // Cancelling the puzzle leaves no image shown and nothing
                                    // saved.
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onResult(Photo photo) {
                                        //处理完成时回调
                                        DialogUtils.dismissCurrentDialog();
                                        // The alert text is the 已保存到 string resource followed by
                                        // the same folder path that savePictureToAlbum writes
                                        // into, so a change to one path has to be made to the
                                        // other as well.
                                        Alerter.create(PictureJoint2Activity.this)
                                                .setTitle("拼接成功")
                                                .setText(getString(R.string.已保存到) + FileUtils.getStorageRoot()
                                                        .concat("/夸父工具箱/图片拼接/"))
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();
                                        Glide.with(PictureJoint2Activity.this)
                                                .load(photo.uri)
                                                .into((ImageView) findViewById(R.id.photoView));
                                        // The save starts after the preview load and decodes
                                        // photo.uri a second time as a Bitmap, separately from the
                                        // image shown in photoView.
                                        saveImage(PictureJoint2Activity.this, photo.uri);
                                    }
                                });
                    }
                });

    }

    /**
     * Forwards to the instance method save on the given activity, so callers need a
     * PictureJoint2Activity, not just a Context.
     */
    public static void saveImage(PictureJoint2Activity context, Uri uri) {
        context.save(uri);
    }

    private void save(Uri uri) {
        // asBitmap makes Glide decode the Uri into a Bitmap. The file is written only when
        // onResourceReady fires, so a load that never succeeds writes nothing.
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        savePictureToAlbum(PictureJoint2Activity.this, resource);
                    }
                });
    }

    /**
     * 保存图片到系统图库中
     */
    public void savePictureToAlbum(Context context, Bitmap bmp) {

        // This folder is the one named in the success alert. mkdirs runs only when it is absent.
        File appDir = new File(FileUtils.getStorageRoot().concat("/夸父工具箱/图片拼接/"));
        if (!appDir.exists()) {
            // mkdirs also creates 夸父工具箱 when it is missing.
            appDir.mkdirs();
        }
        // The millisecond timestamp keeps the names of successive saves apart; for example, a
        // timestamp of 123 gives 图片拼接_123.jpg.
        String fileName = "图片拼接_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compress or flush throws. Quality 100 is
        // the highest JPEG setting, which keeps the most detail at the cost of file size.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The file was not written, so the success shown before is replaced by the failure.
            Alerter.create(this).setTitle("保存失败").setText(String.valueOf(e.getMessage())).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
            // Returning here skips the gallery insert and the scan, which would otherwise refer to
            // a file that was not written.
            return;
        }
        // 把文件插入到系统图库
        try {
            // insertImage adds the image to MediaStore with fileName as its title. A
            // FileNotFoundException is only printed, and the scan broadcast below still runs.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
