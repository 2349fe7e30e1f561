package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coremedia.iso.boxes.Container;
import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 视频提取音频: picks an MP4 video (button1; its path shows in lj inside card), and button2 copies
 * its sound track(s) unchanged into a new MP4 audio file (.m4a) with mp4parser, without
 * re-encoding.
 */
public class ExtractAudioActivity extends AppCompatActivity {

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
    @BindView(R.id.lj)
    public TextView lj;

    public final int REQ_CD_VIDEO = 102;
    private final Intent video = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("视频提取音频");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        video.setType("video/*");

        button1.setOnClickListener(view -> startActivityForResult(video, REQ_CD_VIDEO));
        button2.setOnClickListener(view -> extract());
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
            AutoTransitionHelper.beginAutoTransition(root);
            card.setVisibility(View.VISIBLE);
            lj.setText(paths.get(0));
        }
    }

    private void extract() {
        final String input = lj.getText() == null ? "" : lj.getText().toString();
        if (TextUtils.isEmpty(input)) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText("请先选择视频")
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            String output = null;
            String error = null;
            try {
                File dir = new File(FileUtils.getStorageRoot() + "/示例应用/视频提取音频/");
                dir.mkdirs();
                String stamp = new SimpleDateFormat("HH-mm-ss").format(new Date());
                File file = new File(dir, "Audio-" + stamp + ".m4a");
                for (int i = 1; file.exists(); i++) {
                    file = new File(dir, "Audio-" + stamp + "-" + i + ".m4a");
                }
                if (extractAudio(input, file)) {
                    output = file.getAbsolutePath();
                } else {
                    error = "视频中没有音轨";
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = "不是有效的MP4视频（" + e.getMessage() + "）";
            }
            final String savedPath = output;
            final String message = error;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (savedPath == null) {
                    ToastUtils2.showDefault("提取失败：" + message);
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
     * Demuxes the MP4 at videoPath and writes only its sound tracks (handler "soun") into output.
     * Returns false, writing nothing, when the file has no sound track.
     */
    static boolean extractAudio(String videoPath, File output) throws Exception {
        // The MP4 reader does not stop on a file that is no MP4 at all: such a file is refused up front.
        byte[] head = new byte[8];
        try (java.io.FileInputStream in = new java.io.FileInputStream(videoPath)) {
            String type = in.read(head) == 8 ? new String(head, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1) : "";
            if (!java.util.Arrays.asList("ftyp", "moov", "mdat", "free", "skip", "wide").contains(type)) {
                throw new java.io.IOException("没有MP4文件头");
            }
        }
        FileDataSourceImpl source = new FileDataSourceImpl(videoPath);
        try {
            Movie movie = MovieCreator.build(source);
            Movie audio = new Movie();
            for (Track track : movie.getTracks()) {
                if ("soun".equals(track.getHandler())) {
                    audio.addTrack(track);
                }
            }
            if (audio.getTracks().isEmpty()) {
                return false;
            }
            Container container = new DefaultMp4Builder().build(audio);
            try (FileOutputStream out = new FileOutputStream(output)) {
                container.writeContainer(out.getChannel());
            }
            return true;
        } finally {
            source.close();
        }
    }
}
