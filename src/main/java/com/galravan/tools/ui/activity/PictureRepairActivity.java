/*
 * Screen that lets the user pick an image, sends its path to ImageApiClient for repair, shows the
 * returned bitmap and saves it to storage. Picking goes through an ACTION_GET_CONTENT intent whose
 * result fills path and the lj label. The second button reads lj to check that a picture was
 * chosen, then passes path on. The repaired bitmap lives only in imageview1, and the save menu
 * item reads it back from there, so saving needs a successful repair first.
 */
package com.galravan.tools.ui.activity;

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
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import callbacks.Callback;

public class PictureRepairActivity extends AppCompatActivity {

    /**
     * The same picker intent is reused on every tap of button1, and its type and multi-select
     * extra are set once in onCreate.
     */
    private Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private String base64;
    private String token = "YOUR_ACCESS_TOKEN";
    private static String TAG = "PictureRepairActivity";
    /**
     * Local file path of the chosen image, empty until onActivityResult stores one.
     */
    private String path = "";
    /**
     * Request code that ties the picker launched by button1 to its branch in onActivityResult.
     */
    public final int REQ_CD_IMAGE = 101;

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

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        switch (_requestCode) {
            case REQ_CD_IMAGE:
                if (_resultCode == RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        // Because multi-select is allowed, picked items may arrive as ClipData;
                        // otherwise the paths are read from the intent through FileUriReader.
                        if (_data.getClipData() != null) {
                            for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
                                ClipData.Item _item = _data.getClipData().getItemAt(_index);
                                // loadItem returns the next index to read
                                _index = ClipDataLoader.loadItem(_item, getApplicationContext(), _filePath, _index, 1);
                            }
                        } else {
                            FileUriReader.readPaths(_data, getApplicationContext(), _filePath);
                        }
                        // Only the first collected path is kept, even when several images were
                        // picked.
                        path = _filePath.get(0);
                        // The transition starts before the visibility change so the card's
                        // appearance is animated.
                        AutoTransitionHelper.beginAutoTransition(root);
                        card.setVisibility(View.VISIBLE);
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
        setContentView(R.layout.activity_picture_repair);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("AI照片修复");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        image.setType("image/*");
        image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(view -> {
            startActivityForResult(image, REQ_CD_IMAGE);
        });

        button2.setOnClickListener(v -> {
            // The label is filled only by onActivityResult, so an empty label means no image has
            // been picked yet.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                Alerter.create(this).setTitle(R.string.温馨提示).setText(R.string.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(R.color.error)).show();
                return;
            }

            // Execution stops here when requireLogin returns false, before any loading dialog is
            // shown.
            if (!VipFunctionManager.getInstance().requireLogin(this))
                return;

            DialogUtils.showLoadingDialog(this);

            // Each callback dismisses the loading dialog first, and a null bitmap on success is
            // treated as a failure with its own message.
            ImageApiClient.getInstance().submitDataAsync(path, new Callback<Bitmap>() {
                @Override
                public void onFailure(String error) {
                    DialogUtils.dismissCurrentDialog();
                    ToastUtils2.showDefault("修复失败，失败原因：" + error);
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    DialogUtils.dismissCurrentDialog();
                    if (bitmap != null) {
                        AutoTransitionHelper.beginAutoTransition(root);
                        card1.setVisibility(View.VISIBLE);
                        imageview1.setImageBitmap(bitmap);
                        return;
                    }
                    ToastUtils2.showDefault("修复失败，失败原因：bitmap == null");
                }
            });
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text rather than by id, against the string resource for
        // saving.
        if (((String) item.getTitle()).equals(getString(R.string.保存图片))) {
            DialogUtils.showLoadingDialog(this);
            // The save work runs off the main thread, and each branch below ends by dismissing the
            // loading dialog.
            new Thread(() -> {
                try {
                    // If no repaired image is shown, the drawable is null or of another type, and
                    // the resulting exception lands in the catch, which only dismisses the dialog.
                    Bitmap bitmap = ((BitmapDrawable) imageview1.getDrawable()).getBitmap();
                    // The file name carries the current time, so 14:05:09 gives
                    // Image-14-05-09.png, and two saves in the same second produce the same name.
                    String path = DialogUtils.saveBitmap(PictureRepairActivity.this, bitmap, "/夸父工具箱/AI照片修复/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                    if (path != null) {
                        // Once the media scanner reports the file's URI, the URI is also broadcast
                        // for scanning, and only then is the dialog closed and the saved path
                        // shown.
                        MediaScannerConnection.scanFile(PictureRepairActivity.this, new String[]{path}, null, (s, uri) -> {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            PictureRepairActivity.this.sendBroadcast(mediaScanIntent);
                            DialogUtils.dismissCurrentDialog();
                            Alerter.create(this).setTitle(R.string.保存成功).setText(getString(R.string.已保存到) + path)
                                    .setBackgroundColorInt(getResources().getColor(R.color.success)).show();
                        });
                    } else
                        DialogUtils.dismissCurrentDialog();
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }).start();
        }

        // Every item, including the save item, is still passed to the default handler.
        return super.onOptionsItemSelected(item);
    }
}
