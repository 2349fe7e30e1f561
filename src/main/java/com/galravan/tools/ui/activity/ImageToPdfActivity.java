/*
 * Lets the user pick one image file, uploads it through a DocumentProcess conversion engine and
 * passes the returned URL to the shared ConvertEntity for download. The entity arrives through the
 * static sConvertentity that start() sets before launching, and initData reads it for the formats
 * and labels. initData also builds the engine, whose callback records its state in
 * mDocumentProcessInitResultType: -1 pending, 1 ready, -2 failed. A file chosen through
 * SelectFileActivity or returned to onActivityResult is stored in path and shown in lj. button2
 * then calls convert, which checks that state, attaches an upload callback and starts the upload.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.Callback;

import com.galravan.tools.R;
import com.galravan.tools.convert.DocumentProcess;
import com.galravan.tools.entity.ConvertEntity;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.manager.StoragePermissionManager;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;

import upload.UploadFileCallback;

import fileselect.OnFileSelectListener;

public class ImageToPdfActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.desc)
    public TextView descView;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.lj)
    public TextView lj;

    private static String TAG = "PictureClarityActivity";

    private String mSourceFormatValue;
    private String mTargetFormatValue;
    private String path = "";
    private DocumentProcess mDocumentProcess;
    /**
     * Request code that onActivityResult matches to read returned image picks.
     */
    public final int REQ_CD_IMAGE = 101;
    /**
     * Static, so it outlives any one instance; each start() call replaces it, and every instance
     * reads whichever entity was set last.
     */
    private static ConvertEntity sConvertentity;
    /**
     * Starts at -1 (pending) and changes only in the engine callback or in convert's retry branch.
     */
    public int mDocumentProcessInitResultType = -1;
    private String base64;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iamage_to_pdf);
        // Binding has to happen before initView, which uses toolbar, button1, button2 and lj at
        // once.
        ButterKnife.bind(this);
        initView();
        // initData runs after initView, so the entity's name replaces the fixed toolbar title set
        // there.
        initData();
    }

    private void initData() {
        // With no entity set, the views keep their layout and initView values and both format
        // fields stay null.
        ConvertEntity convertEntity = getConvertEntity();
        if (convertEntity != null) {
            mSourceFormatValue = convertEntity.getSource();
            mTargetFormatValue = convertEntity.getTarget();
            descView.setText(convertEntity.getDesc());
            button1.setText(convertEntity.getSelectFile());
            toolbar.setTitle(convertEntity.getName());
        }
        // Each call builds a new engine, so convert's retry after a failure replaces
        // mDocumentProcess with a fresh instance.
        mDocumentProcess = new DocumentProcess(new Callback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Both callbacks skip UI work and state changes once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                ToastUtils2.showDefault("转换引擎初始化成功");
                // convert checks isInit() on the engine itself rather than this value; the value
                // only matters while the engine reports not initialized.
                mDocumentProcessInitResultType = 1;
            }

            @Override
            public void onFailure(String message) {
                if (isFinishing()) {
                    return;
                }
                MessageHelper.showMessage("转换引擎初始化失败，", message);
                // -2 lets convert() start a new initialization
                mDocumentProcessInitResultType = -2;
            }
        });
    }

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("图片转PDF");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        button1.setOnClickListener(v -> selectFile());
        button2.setOnClickListener(v -> {
            // lj is filled only when a file is picked, so empty text means nothing has been chosen
            // yet and no upload starts.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                Alerter.create(this).setTitle(R.string.温馨提示).setText(R.string.请先选择图片).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
                return;
            }
            convert(path);
        });
    }

    private void convert(String localFile) {
        // A not-initialized engine with state -1 only shows a wait toast. With state -2 it resets
        // to -1 and rebuilds the engine, so the user has to tap again once the new engine reports
        // success.
        if (!mDocumentProcess.isInit()) {
            if (mDocumentProcessInitResultType == -1) {
                ToastUtils2.showDefault("请等待转换引擎初始化完成");
                return;
            }
            if (mDocumentProcessInitResultType == -2) {
                ToastUtils2.showDefault("转换引擎初始化失败，正在重新初始化");
                // Resetting to -1 before initData makes taps during the new initialization see
                // "pending" instead of starting another retry.
                mDocumentProcessInitResultType = -1;
                initData();
                return;
            }
        }
        // The loading popup is built here but shown only when the upload callback's start() fires.
        BasePopupView popup = new XPopup.Builder(this).asLoading("正在转换中...");
        UploadFileCallback uploadFileCallback = new UploadFileCallback() {

            @Override
            public void start() {
                popup.show();
            }

            @Override
            public void onError(String message) {
                // Results go through MainThreadUtils.post before touching the popup or showing
                // dialogs.
                MainThreadUtils.post(() -> {
                    showError(popup, message);
                });
            }

            @Override
            public void onSuccess(String format, String localfile, String url) {
                MainThreadUtils.post(() -> {
                    downloadFile(popup, url, format);
                });
            }

            private static void showError(BasePopupView loading, String message) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                MessageHelper.showMessage("转换失败，", message);
            }

            private void downloadFile(BasePopupView loading, String url, String format) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                // The entity is read when the upload finishes, not when it starts; if it is null
                // by then, the popup is dismissed and nothing is downloaded.
                ConvertEntity convertEntity = getConvertEntity();
                if (convertEntity != null) {
                    convertEntity.download(ImageToPdfActivity.this, url, format);
                }
            }
        };

        // The request parameters and callback are set before setLocalFile and uploadFile so the
        // upload uses this target format and reports to this popup.
        mDocumentProcess.createResquestParams()
                .setTargetformat(mTargetFormatValue)
                .setUploadFileCallback(uploadFileCallback);
        mDocumentProcess.setLocalFile(localFile);
        mDocumentProcess.uploadFile();
    }

    public static ConvertEntity getConvertEntity() {
        return sConvertentity;
    }

    public static void start(Context context, ConvertEntity entity) {
        Intent intent = new Intent(context, ImageToPdfActivity.class);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The entity is stored before startActivity so it is already in place when onCreate calls
        // initData.
        sConvertentity = entity;
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        switch (_requestCode) {
            case REQ_CD_IMAGE:
                if (_resultCode == Activity.RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        if (_data.getClipData() != null) {
                            // the loader returns the index of the next item
                            for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
                                ClipData.Item _item = _data.getClipData().getItemAt(_index);
                                _index = ClipDataLoader.loadItem(_item, getApplicationContext(), _filePath, _index, 1);
                            }
                        } else {
                            FileUriReader.readPaths(_data, getApplicationContext(), _filePath);
                        }
                        // Only the first path is kept, even when several files came back.
                        path = _filePath.get(0);
                        // Starting the transition before the visibility change animates the card
                        // appearing with the chosen path.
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

    public void selectFile() {
        // Without storage permission, access is requested and nothing else happens, so the user
        // has to tap again after granting it.
        if (StoragePermissionManager.getInstance().hasStoragePermission(this)) {
            OnFileSelectListener callback = new OnFileSelectListener() {
                @Override
                public void onFileSelected(String path2) {
                    // Stores the choice the same way onActivityResult does: path feeds convert and
                    // lj's text opens the gate in button2's listener.
                    path = path2;
                    AutoTransitionHelper.beginAutoTransition(root);
                    card.setVisibility(View.VISIBLE);
                    lj.setText(path2);
                }
            };
            // An empty or null source format passes no filter; otherwise that single format
            // restricts the choices.
            if (TextUtils.isEmpty(mSourceFormatValue)) {
                SelectFileActivity.start(this, null, callback);
            } else {
                SelectFileActivity.start(this, new String[]{mSourceFormatValue}, callback);
            }
        } else {
            StoragePermissionManager.getInstance().requestStorageAccess(this);
        }
    }
}
