package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.gif.GifEncoder;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 视频转GIF: the card picks a video, textView (a drop-down) chooses the frame rate, and button1
 * takes frames from the first seconds of the video at that rate and encodes them (GifEncoder) into
 * an animated GIF saved under /示例应用/视频转GIF/.
 */
public class Video2GifActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;

    public final int REQ_CD_VIDEO = 102;
    /** Frame rates offered in the drop-down, as shown to the user. */
    static final String[] FRAME_RATES = {"5帧/秒", "8帧/秒", "10帧/秒", "15帧/秒"};
    /** Only this many seconds from the start of the video go into the GIF. */
    static final int MAX_SECONDS = 10;

    private final Intent video = new Intent(Intent.ACTION_GET_CONTENT);
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2_gif);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("视频转GIF");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        video.setType("video/*");
        textView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, FRAME_RATES));
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText(FRAME_RATES[1], false);
        }

        card.setOnClickListener(view -> startActivityForResult(video, REQ_CD_VIDEO));
        button1.setOnClickListener(view -> convert());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_VIDEO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            FileUriReader.readPaths(data, getApplicationContext(), paths);
            if (paths.isEmpty()) {
                ToastUtils2.showDefault("视频读取失败");
                return;
            }
            path = paths.get(0);
            ToastUtils2.showDefault("已选择视频：" + path);
        }
    }

    /** Reads the number in front of "帧/秒"; anything unreadable falls back to 8. */
    static int parseFrameRate(CharSequence text) {
        if (text == null) {
            return 8;
        }
        String digits = text.toString().replaceAll("[^0-9]", "");
        try {
            int fps = Integer.parseInt(digits);
            return fps <= 0 ? 8 : Math.min(fps, 30);
        } catch (NumberFormatException e) {
            return 8;
        }
    }

    private void convert() {
        if (TextUtils.isEmpty(path)) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText("请先选择视频")
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        final int fps = parseFrameRate(textView.getText());
        final String input = path;
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            String output = null;
            String error = null;
            try {
                File dir = new File(FileUtils.getStorageRoot() + "/示例应用/视频转GIF/");
                dir.mkdirs();
                File file = new File(dir, "GIF-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".gif");
                if (encode(input, fps, file)) {
                    output = file.getAbsolutePath();
                } else {
                    error = "没有读到视频画面";
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = String.valueOf(e.getMessage());
            }
            final String savedPath = output;
            final String message = error;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (savedPath == null) {
                    ToastUtils2.showDefault("转换失败：" + message);
                    return;
                }
                MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, null);
                Alerter.create(this)
                        .setTitle(R.string.保存成功)
                        .setText(getString(R.string.已保存到) + savedPath)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }

    /**
     * Takes one frame every 1000/fps ms from the first MAX_SECONDS seconds and writes them as a
     * looping GIF through GifEncoder. Returns false when the video could not be read.
     */
    static boolean encode(String videoPath, int fps, File output) throws Exception {
        return new GifEncoder().encodeVideoPath(videoPath, 0, MAX_SECONDS * 1000L, 1000L / fps, output.getAbsolutePath());
    }
}
