/*
 * Lets the user pick an image, then sends its file path to ImageApiClient, which returns a
 * contrast-enhanced Bitmap, and can save that result to storage. onActivityResult stores the
 * chosen path in path and shows it in lj, which reveals card. button2 refuses to run while lj is
 * empty, requires login, and then shows the returned bitmap in imageview1 inside card1. The
 * options-menu save reads the bitmap back from imageview1, so it depends on an enhancement having
 * succeeded first.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.ImageApiClient;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import callbacks.Callback;

public class PictureContrastEnhanceActivity extends AppCompatActivity {

    private static String TAG = "PictureContrastEnhanceActivity";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.card1)
    public MaterialCardView card1;

    @BindView(R.id.lj)
    public TextView lj;
    @BindView(R.id.imageview1)
    public ImageView imageview1;

    private String base64;
    private String path = "";
    private String token = "YOUR_ACCESS_TOKEN";

    /**
     * This request code is what button1 passes to startActivityForResult and what the switch in
     * onActivityResult matches, so the two must stay equal.
     */
    public final int REQ_CD_IMAGE = 101;
    /**
     * The picker intent is created here but only gets its MIME type and multi-select flag in
     * onCreate, before button1 can launch it.
     */
    private Intent image = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        switch (_requestCode) {
            case REQ_CD_IMAGE:
                // A cancelled picker returns a result other than RESULT_OK, which leaves path, lj
                // and the cards unchanged.
                if (_resultCode == Activity.RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        // With multi-select allowed, several images arrive as ClipData, while a
                        // single pick comes through the intent's data and is handled by
                        // FileUriReader.
                        if (_data.getClipData() != null) {
                            int _count = _data.getClipData().getItemCount();
                            int _index = 0;
                            while (_index < _count) {
                                ClipData.Item _item = _data.getClipData().getItemAt(_index);
                                // adds the item's path and returns the next index
                                _index = ClipDataLoader.loadItem(_item, getApplicationContext(),
                                        _filePath, _index, 1);
                            }
                        } else {
                            FileUriReader.addPaths(_data, getApplicationContext(), _filePath);
                        }
                        // Only the first entry is used even if several images were chosen; for
                        // example, picking three images leaves path holding whichever one the
                        // loaders added first.
                        path = _filePath.get(0);
                        // The transition starts before the visibility change, so the appearance of
                        // card is animated.
                        AutoTransitionHelper.beginAutoTransition( root);
                        card.setVisibility(View.VISIBLE);
                        // Setting lj together with path keeps the emptiness check in button2 in
                        // step with the stored path.
                        lj.setText(_filePath.get(0));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_contrast_cnhance);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.appbarColor)
                        .navigationBarColor(R.color.backgroundColor)
                        .autoDarkModeEnable(true)
                        .init();
        toolbar.setTitle("图像对比度增强");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));

        button2.setOnClickListener(view -> {
            // The guard tests the displayed text rather than path, and both are written together
            // only after a successful pick.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                Alerter.create(this)
                        .setTitle(R.string.温馨提示)
                        .setText(R.string.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(R.color.error))
                        .show();
            } else {
                // When requireLogin returns false, the handler exits before any loading dialog
                // appears, so nothing needs dismissing.
                if (!VipFunctionManager.getInstance().requireLogin(this)) {
                    return;
                }
                // 显示加载提示
                DialogUtils.showLoadingDialog(PictureContrastEnhanceActivity.this);
                // The API receives the local file path, and its outcome comes back through the
                // Callback's onFailure or onSuccess.
                ImageApiClient.getInstance().fetchDataAsync(path, new Callback<Bitmap>() {
                    @Override
                    public void onFailure(String message) {
                        DialogUtils.dismissCurrentDialog();
                        ToastUtils2.showDefault("增强失败，失败原因：" + message);
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        // Each outcome dismisses the loading dialog first, so it never stays on
                        // screen after a reply.
                        DialogUtils.dismissCurrentDialog();
                        // A success that carries a null bitmap is reported with the same failure
                        // toast prefix as onFailure.
                        if (result != null) {
                            AutoTransitionHelper.beginAutoTransition( root);
                            card1.setVisibility(View.VISIBLE);
                            imageview1.setImageBitmap(result);
                        } else {
                            ToastUtils2.showDefault("增强失败，失败原因：bitmap == null");
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is shared with the watermark screen, and the save item is recognised
        // by its title below.
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matching is done on the title string rather than the item id, so this branch depends on
        // the menu title equalling the 保存图片 string resource.
        if (((String) item.getTitle()).equals(getString(R.string.保存图片))) {
            DialogUtils.showLoadingDialog(PictureContrastEnhanceActivity.this);
            // Writing the file runs on a new thread rather than on the main thread.
            new Thread(() -> {
                try {
                    // The file name carries the current time, for example 14:05:09 gives
                    // Image-14-05-09.png.
                    String savedPath = DialogUtils.saveBitmap(PictureContrastEnhanceActivity.this,
                            ((BitmapDrawable) imageview1.getDrawable()).getBitmap(),
                            "/示例应用/图像对比度增强/",
                            "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                    if (savedPath != null) {
                        // After scanning, the returned uri is broadcast, and the dialog is
                        // dismissed only inside the scan callback, once the media scan has
                        // reported back.
                        MediaScannerConnection.scanFile(PictureContrastEnhanceActivity.this, new String[]{savedPath},
                                null, (path, uri) -> {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    PictureContrastEnhanceActivity.this.sendBroadcast(mediaScanIntent);
                                    DialogUtils.dismissCurrentDialog();
                                    Alerter.create(PictureContrastEnhanceActivity.this)
                                            .setTitle(R.string.保存成功)
                                            .setText(getString(R.string.已保存到) + savedPath)
                                            .setBackgroundColorInt(getResources().getColor(R.color.success))
                                            .show();
                                });
                    } else {
                        DialogUtils.dismissCurrentDialog();
                    }
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }).start();
        }
        // Every item, including the save item, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
