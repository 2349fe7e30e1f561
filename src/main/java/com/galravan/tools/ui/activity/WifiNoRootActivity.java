/*
 * Shows the network name and password held in a Wi-Fi share QR code, for users who pass the VIP
 * check; other users see the activity finish at once. The code comes from one of two places:
 * images picked through the system content picker, decoded by QrImageDecodeTask, or the camera
 * scanner CaptureActivity, started only after CAMERA permission is granted. onActivityResult tells
 * the two apart by request code, and both paths pass the decoded text to execute. execute accepts
 * only text that starts with WIFI. It opens a dialog whose two buttons copy the name or the
 * password to the clipboard.
 */
package com.galravan.tools.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.ToastUtils2;
import app.util2.StringUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tapadoo.alerter.Alerter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import app.scan.QrImageDecodeTask;
import app.scan.QrScanCallback;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class WifiNoRootActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind fills root and toolbar in onCreate, so they stay null until then and stay
     * null if the VIP check fails.
     */
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The two request codes (101 for the picker, 111 for the scanner) must differ, because
     * onActivityResult chooses its branch by them alone.
     */
    public final int REQ_CD_IMAGE = 101;
    private int REQUEST_CODE_SCAN = 111;
    private String TAG = WifiNoRootActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When requireVip returns false, no layout is set and initView never runs.
        if (VipFunctionManager.getInstance().requireVip(this)) {
            setContentView(R.layout.activity_wifi_no_root);
            // bind must follow setContentView because it looks up views in that layout, and
            // initView needs the bound toolbar.
            ButterKnife.bind(this);
            initView();
        } else {
            finish();
        }
    }


    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("WIFI密码查看免Root");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    @OnClick(R.id.select_image)
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Several images may be picked, but only the first path that resolves is decoded.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_CD_IMAGE);
    }

    @OnClick(R.id.scan)
    public void scan() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        ToastUtils2.showDefault("获取拍照权限失败");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Nothing starts unless every requested permission was granted.
                        if (all) {
                            ToastUtils2.showDefault("获取拍照权限成功");
                            Intent intent = new Intent(WifiNoRootActivity.this, CaptureActivity.class);
                            ZxingConfig zxingConfig = new ZxingConfig();
                            zxingConfig.setFullScreenScan(false);
                            // The scanner reads its settings from the "zxingConfig" extra; here
                            // full-screen scanning is turned off.
                            intent.putExtra("zxingConfig", zxingConfig);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    }
                });
    }

    /**
     * Both input paths end here. Text without the WIFI prefix only triggers a toast.
     */
    public void execute(String content) {
        if (content.startsWith("WIFI")) {
            // The S: and P: markers, each closed by a semicolon, mark the fields of the Wi-Fi
            // share format, for example S:Home;P:secret;.
            String ssid = StringUtils.substringBetween(content, "S:", ";");
            String pwd = StringUtils.substringBetween(content, "P:", ";");
            showDialog(ssid, pwd);
        } else {
            ToastUtils2.showDefault("这不是一个正确的WiFi二维码分享图");
        }
    }

    private void showDialog(String ssid, String pwd) {
        // The buttons get null listeners here and their real listeners in the show listener,
        // because getButton returns the buttons only after the dialog is shown.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(this)
                .setPositiveButton(R.string.复制密码, null)
                .setNegativeButton(R.string.复制名称, null)
                .create();

        alertDialog.setTitle(R.string.复制);

        View dialogLayout = View.inflate(this, R.layout.dialog_wifi, null);
        alertDialog.setView(dialogLayout);

        TextInputEditText editText1 = dialogLayout.findViewById(R.id.textInputEditText1);
        TextInputEditText editText2 = dialogLayout.findViewById(R.id.textInputEditText2);


        // The copy buttons read the current text of these fields, not the parsed strings.
        editText1.setText(ssid);
        editText2.setText(pwd);

        alertDialog.setOnShowListener((dialog) -> {
            Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            // Positive button copies the password
            buttonPositive.setOnClickListener(v -> {
                // Each button dismisses the dialog itself, since the real click listeners replace
                // the builder's default handling.
                alertDialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard", editText2.getText().toString());
                clipboard.setPrimaryClip(clip);
                Alerter.create(WifiNoRootActivity.this)
                        .setTitle(R.string.复制成功)
                        .setText(R.string.已成功将内容复制到剪切板)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });

            // Negative button copies the network name
            buttonNegative.setOnClickListener(v -> {
                alertDialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard", editText1.getText().toString());
                clipboard.setPrimaryClip(clip);
                Alerter.create(WifiNoRootActivity.this)
                        .setTitle(R.string.复制成功)
                        .setText(R.string.已成功将内容复制到剪切板)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        });

        // The width is set after show(), so it applies to the window the dialog has just sized.
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Set the desired width to 90%
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The division comes before the multiplication, so the width rounds down: 1080 pixels
        // gives 108 * 9 = 972, and 1085 gives 972 as well.
        layoutParams.width = widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK with non-null data; a cancelled picker or scanner
        // does nothing.
        if (requestCode == REQ_CD_IMAGE) {
            if (resultCode == RESULT_OK) {
                final List<String> _filePath = new ArrayList<>();
                if (data != null) {
                    // A multi-selection comes back as ClipData, and each item is passed to
                    // ClipDataLoader with a step of 1. A single pick is read from the intent by
                    // FileUriReader.
                    if (data.getClipData() != null) {
                        // The loader returns the next index to read
                        for (int _index = 0; _index < data.getClipData().getItemCount(); ) {
                            ClipData.Item _item = data.getClipData().getItemAt(_index);
                            _index = ClipDataLoader.load(_item,getApplicationContext(),_filePath,_index,1);
                        }
                    } else
                        FileUriReader.read(data,getApplicationContext(),_filePath);
                    // An empty list means no picked item produced a path, so a toast is shown and
                    // nothing is decoded.
                    if (_filePath.isEmpty()) {
                        ToastUtils2.showDefault("图片解析失败");
                        return;
                    }
                    // Only the first path is decoded. onResult sends the text to the same execute
                    // used by the camera path, and onCancel shows a failure toast.
                    new QrImageDecodeTask(_filePath.get(0), new QrScanCallback() {
                        @Override
                        public void onResult(Result result) {
                            execute(result.getText());
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils2.showDefault("图片解析失败");
                        }

                    }).run();
                }
            }
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanner returns its decoded text under the "codedContent" extra.
                    String result = data.getStringExtra("codedContent");
                    execute(result);
                }
            }
        }
    }

}
