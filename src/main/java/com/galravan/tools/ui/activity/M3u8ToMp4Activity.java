/*
 * Lets the user pick an M3U8 playlist and merge it into an MP4 file beside it. onCreate binds the
 * views, and initView then wires the toolbar and two buttons. button1 opens a content picker, and
 * onActivityResult turns its result into paths, showing the first one in mPathView. button2 reads
 * that text back, derives an output path and calls doConvertVideo. doConvertVideo hands the work
 * to VideoProcessManager and reports progress, failure or the finished path through a
 * LoadingDialog, toasts and mMergePathView. The displayed path text is the only state passed from
 * one button to the other.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jeffmony.m3u8library.VideoProcessManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import dialog.LoadingDialog;
import app.progress.DownloadListener2;

public class M3u8ToMp4Activity extends AppCompatActivity {
    private static String TAG = M3u8ToMp4Activity.class.getSimpleName();
    /**
     * Request code that ties the picker started by button1 to its branch in onActivityResult.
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
    @BindView(R.id.pathLayout)
    public MaterialCardView mPathLayout;
    @BindView(R.id.path)
    public TextView mPathView;
    @BindView(R.id.mergePath)
    public TextView mMergePathView;
    @BindView(R.id.mergePathLayout)
    public MaterialCardView mMergePathLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u8tomp4);
        // Binding must come after setContentView so the annotated fields are found in the inflated
        // layout, and before initView, which dereferences them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both paths must be non-empty, otherwise a toast is shown. A missing input file ends the call
     * silently, with no dialog. An absent output file is created first, and a failure to create it
     * stops the call with a toast; an existing output file is passed on as is.
     */
    private void doConvertVideo(final String inputPath, final String outputPath) {
        if (!TextUtils.isEmpty(inputPath) && !TextUtils.isEmpty(outputPath)) {
            File input = new File(inputPath);
            if (!input.exists()) {
                return;
            }
            File output = new File(outputPath);
            if (!output.exists()) {
                try {
                    output.createNewFile();
                } catch (Exception e) {
                    ToastUtils2.showDefault("创建文件失败，失败原因：" + e.toString());
                    return;
                }
            }

            final LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The dialog stays open until onError or onComplete dismisses it.
            VideoProcessManager.getInstance().transformM3U8ToMp4(inputPath, outputPath, new DownloadListener2() {
                @Override public void onProgress(float upateText) {
                    // Formats the progress to two decimals, so 45.5 becomes 45.50 and is shown as
                    // 45.50%.
                    DecimalFormat decimalFormat = new DecimalFormat(".00");
                    String p = decimalFormat.format(upateText);
                    loadingDialog.setMessage(p + "%");
                }

                @Override
                public void onError(Exception e) {
                    ToastUtils2.showDefault("合并失败，失败原因：" + e.toString());
                    // On failure the result card is reused to show the error text instead of an
                    // output path.
                    mMergePathLayout.setVisibility(View.VISIBLE);
                    mMergePathView.setText("合并失败，失败原因：" + e.toString());
                    loadingDialog.dismiss();
                }

                @Override
                public void onComplete() {
                    ToastUtils2.showDefault("合并完成");
                    mMergePathLayout.setVisibility(View.VISIBLE);
                    mMergePathView.setText(outputPath);
                    loadingDialog.dismiss();
                }
            });
        } else {
            ToastUtils2.showDefault("输入路径或输出路径为空");
        }
    }

    private void initView() {
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("M3U8合并MP4");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The picker intent is built once and reused on every click. It filters by the M3U8 MIME
        // type and allows multiple selection, but only the first collected path is shown and used
        // later.
        Intent fileChoose = new Intent(Intent.ACTION_GET_CONTENT);
        fileChoose.setType("application/vnd.apple.mpegurl");
        fileChoose.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        button1.setOnClickListener(view -> {
            // Hides any earlier result before a new pick.
            mMergePathLayout.setVisibility(View.GONE);
            startActivityForResult(fileChoose, REQ_CD_IMAGE);
        });
        button2.setOnClickListener(view -> {
            String path = mPathView.getText().toString();
            if (TextUtils.isEmpty(path)) {
                ToastUtils2.showDefault("请选择M3u8");
                return;
            }
            // Puts the result beside the input, so /sdcard/Download/video.m3u8 gives
            // /sdcard/Download/video_merged.mp4.
            String output = path.substring(0, path.lastIndexOf("/")) + File.separator + com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(path) + "_merged.mp4";
            doConvertVideo(path, output);
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, M3u8ToMp4Activity.class);
        // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from outside a task.
        if ((context instanceof Activity)) {
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CD_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (data != null) {
                        // A multiple selection arrives as ClipData; otherwise the whole intent is
                        // handed to FileUriReader.
                        if (data.getClipData() != null) {
                            // each call adds the item's path and returns the next index
                            for (int i = 0; i < data.getClipData().getItemCount(); i = ClipDataLoader.addItemPath(data.getClipData().getItemAt(i), getApplicationContext(), _filePath, i, 1)) {
                            }
                        } else {
                            FileUriReader.readPath(data, getApplicationContext(), _filePath);
                        }

                        // Animates the path card into view, then shows the first collected path,
                        // which button2 later reads back as its input.
                        AutoTransitionHelper.beginAutoTransition(root);
                        mPathLayout.setVisibility(View.VISIBLE);
                        mPathView.setText(_filePath.get(0));
                    }
                }
                break;
            default:
                break;
        }
    }
}
