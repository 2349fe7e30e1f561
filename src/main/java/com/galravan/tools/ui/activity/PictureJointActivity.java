/*
 * Lets the user pick gallery images and joins them into one long picture with LongPictureView.
 * openPicture starts PictureSelector with request code 188. On RESULT_OK, onActivityResult reads
 * the chosen LocalMedia list and passes it to dispose after 500 ms. dispose shows a loading
 * dialog, collects each item's real path in selection order and asks LongPictureView to build the
 * image. Its listener closes the dialog and then shows either the saved image or a failure toast.
 * The image engine and selector style are set once in initPictureSelection during onCreate.
 */
package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.utils.LongPictureView;
import media.ImageLoader;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tapadoo.alerter.Alerter;

import com.luck.picture.lib.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片拼接activity
 */

public class PictureJointActivity extends AppCompatActivity {
    private static String TAG = "PictureJointActivity";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;

    //图片选择
    private ImageEngine mImageEngine;
    /**
     * Set once in initPictureSelection during onCreate and reused by every openPicture call.
     */
    private PictureSelectorStyle mSelectorStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_joint);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 状态栏导航栏兼容颜色适配
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("图片拼接");
        // 把Toolbar当成ActionBar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回箭头（小于号）
        getSupportActionBar().setHomeButtonEnabled(true);//把返回箭头以及Activity的icon设置为可点击:
        //返回箭头事件
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        button1.setOnClickListener(u -> openPicture());

        initPictureSelection();
    }

    private void initPictureSelection() {
        mImageEngine = ImageLoader.getInstance();
        //主题
        mSelectorStyle = new PictureSelectorStyle();
    }

    private void openPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                .setMaxSelectNum(999)
                .setImageEngine(mImageEngine)
                .setSelectorUIStyle(mSelectorStyle)
                .forResult(188);// 结果回调onActivityResult

    }

    //activity回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks skip the switch, so nothing is joined.
        if (resultCode == RESULT_OK) {       //请求成功resultCode == RESULT_OK
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    // The lambda captures selectList, so the list read here is the one joined 500
                    // ms later.
                    MainThreadUtils.postDelayed(500L, () -> dispose(selectList));  //延迟0.5秒后拼接
                    break;
                // Request code 909 follows exactly the same path as 188.
                case 909:
                    List<LocalMedia> selectList2 = PictureSelector.obtainSelectorList(data);
                    MainThreadUtils.postDelayed(500L, () -> dispose(selectList2));  //延迟0.5秒后拼接
                    break;
                default:
                    break;
            }
        }
    }


    private void dispose(List<LocalMedia> selectList2) {
        // The loading dialog opened here is the one that both listener methods close through
        // dismissCurrentDialog.
        DialogUtils.showLoadingDialog(PictureJointActivity.this);
        // A new LongPictureView is created on every call, so each join gets its own listener and
        // data.
        LongPictureView longPictureView = new LongPictureView(PictureJointActivity.this);
        longPictureView.setListener(new LongPictureView.PictureListener() {
            @Override
            public void onSuccess(String filePath) {
                DialogUtils.dismissCurrentDialog();
                // The alert names a fixed folder under FileUtils.getStorageRoot(), while photoView
                // is loaded from the filePath that LongPictureView reports.
                Alerter.create(PictureJointActivity.this)
                        .setTitle("拼接成功")
                        .setText(getString(R.string.已保存到) + FileUtils.getStorageRoot()
                                .concat("/夸父工具箱/图片拼接/"))
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
                Glide.with(PictureJointActivity.this)
                        .load(filePath)
                        .into((ImageView) findViewById(R.id.photoView));
            }

            @Override
            public void onFailure() {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.show("图片拼接失败");
            }
        });
        ArrayList<String> list = new ArrayList<>();
        // Paths are added in the order of the selection list, so the first picked image comes
        // first.
        for (int i = 0; i < selectList2.size(); i++) {
            list.add(selectList2.get(i).getRealPath());
        }
        longPictureView.setData(list);
        // Called after setData, so the paths are already in place. The outcome comes back through
        // the listener set above.
        longPictureView.createLongImage();
    }

}
