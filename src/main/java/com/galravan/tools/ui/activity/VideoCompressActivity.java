/*
 * Lets the user pick a video through the system content picker, show its path in a card, and then
 * compress it to a new MP4 through a compression dialog. The first button launches the `image`
 * picker intent under `REQ_CD_IMAGE`. `onActivityResult` collects the picked URIs, stores the
 * first in both `path` and `lj`, and reveals the card. The second button checks `lj` and login,
 * probes `path` for video metadata, and builds a timestamped output path in a fixed folder. It
 * then hands both paths to `CompressDialog`. On success the new file is scanned into the media
 * store and a toast shows where it was saved.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.FileUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.quavanix.widget.videocompress.dialog.CompressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class VideoCompressActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.lj)
    public TextView lj;
    @BindView(R.id.card)
    public MaterialCardView card;

    /**
     * Stays empty until a pick succeeds; it is always set together with `lj`, so the click guard
     * on `lj` text also covers this field.
     */
    private String path = "";

    /**
     * `FLAG_ACTIVITY_NEW_TASK` is added only for non-Activity contexts, such as an application
     * context, because Android refuses to start an activity from those without a new task.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, VideoCompressActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("视频体积压缩");
        setSupportActionBar(toolbar);
        // `setSupportActionBar` just ran, so the action bar exists; the unchecked
        // `getSupportActionBar()` call on the next line relies on this check passing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(_view -> onBackPressed());
        image.setType("video/*");
        image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));

        button2.setOnClickListener(view -> {
            // Empty text means nothing has been picked yet, so the click stops here with an error
            // toast.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                FancyToast.makeText(this, "请先选择视频", Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                return;
            }
            // Compression goes ahead only when `requireLogin` returns true; otherwise the click
            // just returns.
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
            try {
                // Parsing fails for files without video metadata, which skips the compression below
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    // Releasing in `finally` frees the retriever even when a parse throws, while
                    // that exception still reaches the outer catch.
                    retriever.release();
                }

                // The name has the date and time of day, to the millisecond. For example,
                // 2024-01-02 14:05:09.123 gives Video-20240102-14-05-09-123.mp4.
                String formattedDate = new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS").format(new Date());
                // The folder is created on first use; later runs find it and skip the creation.
                if (!FileUtils.exists(FileUtils.getStorageRoot().concat("/夸父工具箱/视频体积压缩/"))) {
                    FileUtils.createDirectory(FileUtils.getStorageRoot().concat("/夸父工具箱/视频体积压缩/"));
                }
                String outputPath = FileUtils.getStorageRoot().concat("/夸父工具箱/视频体积压缩/") + "Video-" + formattedDate + ".mp4";

                // The dialog receives both paths and the listener, so this activity only reacts to
                // its callbacks.
                CompressDialog dialog = new CompressDialog(this);
                dialog.setInputPath(path);
                dialog.setOutputPath(outputPath);
                dialog.setListener(new CompressDialog.CompressListener() {

                    @Override
                    public void onResult(int code, String message) {
                    }

                    // Wraps the scanned content URI in a scan-file broadcast built by
                    // `ViewIntentFactory` and sends it from the activity.
                    private void broadcastScannedFile(String outputPath, Uri uri) {
                        Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        VideoCompressActivity.this.sendBroadcast(intent);
                    }

                    @Override
                    public void onSuccess(String resultPath) {
                        // Uses the `outputPath` captured when the click built it, not
                        // `resultPath`; the scan callback passes the file's content URI on to
                        // `broadcastScannedFile`.
                        MediaScannerConnection.scanFile(VideoCompressActivity.this, new String[]{outputPath}, null,
                            (imagePath, contentUri) -> broadcastScannedFile(imagePath, contentUri));
                        FancyToast.makeText(VideoCompressActivity.this, new StringBuilder("已保存到：").append(outputPath).toString(), Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                FancyToast.makeText(this, "视频压缩失败", Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            }
        });
    }

    /**
     * `onActivityResult` matches this code so that only the picker's result is handled.
     */
    public final int REQ_CD_IMAGE = 101;
    private Intent image = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than `RESULT_OK`, which leaves `path`, `lj` and
        // the card unchanged.
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> activityResultImageUris = new ArrayList<>();

            if (data != null) {
                // Multiple selections arrive as `ClipData`; when it is null, `FileUriReader` reads
                // the URIs from the intent instead.
                if (data.getClipData() != null) {
                    // The loop body is empty: `loadClipItem` handles item `i` with the list, and
                    // its return value becomes the next index.
                    int itemsSize = data.getClipData().getItemCount();
                    for (int i = 0; i < itemsSize; i = ClipDataLoader.loadClipItem(
                            data.getClipData().getItemAt(i), getApplicationContext(), activityResultImageUris, i, 1)) {
                    }
                } else {
                    FileUriReader.readIntentUris(data, getApplicationContext(), activityResultImageUris);
                }
                // Only the first entry is used, and the same string goes to `lj`, which keeps the
                // compress guard consistent with `path`.
                path = activityResultImageUris.get(0);
                AutoTransitionHelper.beginAutoTransition(root);
                card.setVisibility(View.VISIBLE);
                lj.setText(activityResultImageUris.get(0));
            }
        }
    }
}
