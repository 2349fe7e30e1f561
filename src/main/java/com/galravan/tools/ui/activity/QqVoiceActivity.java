package com.galravan.tools.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.databinding.VoiceXfcBinding;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * QQ变音: records voice clips from the microphone (the button at the bottom starts and stops a
 * recording) and plays them back through a voice effect (原声, 萝莉音, 大叔音, 小黄人, 机器人慢放…:
 * pitch and speed of the playback). Tapping a clip picks the effect and plays it; long-pressing
 * exports it to Music/QQ变音 or deletes it. "打开悬浮窗" puts a small floating window over QQ
 * (voice_xfc) listing the clips: while holding QQ's talk button, a tap in the window plays the
 * clip with the chosen effect, so QQ records the changed voice. The three cards ask for the
 * permissions this needs: microphone, drawing over other apps, and (before Android 10) storage for
 * the export.
 */
public class QqVoiceActivity extends AppCompatActivity {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String PREFS = "qq_voice";
    static final String KEY_EFFECT = "effect";

    /** Effect names with their playback pitch and speed. */
    static final String[] EFFECT_NAMES = {"原声", "萝莉音", "大叔音", "小黄人", "机器人慢放", "快嘴"};
    static final float[] EFFECT_PITCH = {1.0f, 1.6f, 0.7f, 2.0f, 0.8f, 1.2f};
    static final float[] EFFECT_SPEED = {1.0f, 1.1f, 0.95f, 1.3f, 0.75f, 1.5f};

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.qx_card)
    public MaterialCardView qx_card;
    @BindView(R.id.qx)
    public MaterialButton qx;
    @BindView(R.id.qx_card1)
    public MaterialCardView qx_card1;
    @BindView(R.id.qx1)
    public MaterialButton qx1;
    @BindView(R.id.qx_card2)
    public MaterialCardView qx_card2;
    @BindView(R.id.qx2)
    public MaterialButton qx2;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.qqzh)
    public TextView qqzh;

    private final List<File> clips = new ArrayList<>();
    private ClipAdapter adapter;

    private MediaRecorder recorder;
    private File recordingFile;
    private MediaPlayer player;

    private WindowManager windowManager;
    private VoiceXfcBinding floatBinding;
    private ClipAdapter floatAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_voice);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(getString(R.string.QQ变音));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        qx.setText("授予录音权限(录制语音)");
        qx1.setText("授予悬浮窗权限(在QQ上播放语音)");
        qx2.setText("授予存储权限(导出语音)");
        qx.setOnClickListener(v -> requestPermission(Manifest.permission.RECORD_AUDIO, qx_card));
        qx1.setOnClickListener(v -> requestPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, qx_card1));
        qx2.setOnClickListener(v -> requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, qx_card2));
        updatePermissionCards();

        adapter = new ClipAdapter(clips, false);
        adapter.onClick = this::chooseEffectAndPlay;
        adapter.onLongClick = this::showClipActions;
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        fab.setText("录制语音");
        fab.setOnClickListener(v -> {
            if (recorder != null) {
                stopRecording(true);
            } else {
                startRecording();
            }
        });
        qqzh.setOnClickListener(v -> openFloatWindowAndQq());
        loadClips();
        showEffect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Special permissions (drawing over apps) come back from their settings page.
        updatePermissionCards();
    }

    @Override
    protected void onDestroy() {
        stopRecording(false);
        stopPlaying();
        removeFloatWindow();
        super.onDestroy();
    }

    // ---- permissions ----

    private void updatePermissionCards() {
        qx_card.setVisibility(XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO) ? View.GONE : View.VISIBLE);
        qx_card1.setVisibility(XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW) ? View.GONE : View.VISIBLE);
        // From Android 10 the export goes through MediaStore and needs no storage permission.
        boolean storageNeeded = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qx_card2.setVisibility(storageNeeded ? View.VISIBLE : View.GONE);
    }

    private void requestPermission(String permission, View card) {
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    TransitionManager.beginDelayedTransition(root);
                    card.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtils2.show("未授予权限，相关功能无法使用");
                if (never) {
                    XXPermissions.startPermissionActivity(QqVoiceActivity.this, permissions);
                }
            }
        });
    }

    // ---- clips ----

    File clipDir() {
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        File dir = new File(base, "qqvoice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @SuppressLint("NotifyDataSetChanged")
    void loadClips() {
        clips.clear();
        File[] files = clipDir().listFiles((d, name) -> name.endsWith(".m4a"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            clips.addAll(Arrays.asList(files));
        }
        adapter.notifyDataSetChanged();
        if (floatAdapter != null) {
            floatAdapter.notifyDataSetChanged();
        }
        if (clips.isEmpty()) {
            toolbar.setSubtitle("还没有语音，点击下方按钮录制");
        } else {
            toolbar.setSubtitle("共 " + clips.size() + " 条语音");
        }
    }

    private void startRecording() {
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            ToastUtils2.show("请先授予录音权限");
            qx_card.setVisibility(View.VISIBLE);
            return;
        }
        String name = "语音_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".m4a";
        recordingFile = new File(clipDir(), name);
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(96000);
            r.setOutputFile(recordingFile.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            recordingFile.delete();
            recordingFile = null;
            ToastUtils2.show("无法开始录音：麦克风不可用");
            return;
        }
        stopPlaying();
        recorder = r;
        fab.setText("停止录制");
        ToastUtils2.show("正在录音，再次点击停止");
    }

    /** Stops a running recording; keep = add the clip to the list, else drop it. */
    private void stopRecording(boolean keep) {
        MediaRecorder r = recorder;
        recorder = null;
        if (r == null) {
            return;
        }
        boolean ok = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            // Thrown when nothing was recorded (stopped at once).
            ok = false;
        }
        r.release();
        if (fab != null) {
            fab.setText("录制语音");
        }
        if (!keep || !ok || recordingFile == null || !recordingFile.exists()) {
            if (recordingFile != null) {
                recordingFile.delete();
            }
            if (keep) {
                ToastUtils2.show("录音时间太短");
            }
        } else {
            ToastUtils2.show("已保存：" + recordingFile.getName());
        }
        recordingFile = null;
        if (keep) {
            loadClips();
        }
    }

    private void chooseEffectAndPlay(File clip) {
        new AlertDialog.Builder(this)
                .setTitle("选择音效")
                .setSingleChoiceItems(EFFECT_NAMES, currentEffect(), (dialog, which) -> {
                    getSharedPreferences(PREFS, MODE_PRIVATE).edit().putInt(KEY_EFFECT, which).apply();
                    showEffect();
                    dialog.dismiss();
                    play(clip);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showClipActions(File clip) {
        new AlertDialog.Builder(this)
                .setTitle(clip.getName())
                .setItems(new String[]{"播放", "导出到音乐文件夹", "删除"}, (dialog, which) -> {
                    if (which == 0) {
                        play(clip);
                    } else if (which == 1) {
                        export(clip);
                    } else {
                        if (clip.delete()) {
                            ToastUtils2.show("已删除");
                        }
                        loadClips();
                    }
                })
                .show();
    }

    int currentEffect() {
        int effect = getSharedPreferences(PREFS, MODE_PRIVATE).getInt(KEY_EFFECT, 0);
        return effect >= 0 && effect < EFFECT_NAMES.length ? effect : 0;
    }

    private void showEffect() {
        qqzh.setText("当前音效：" + EFFECT_NAMES[currentEffect()]
                + "\n点此打开悬浮窗并启动QQ：在QQ聊天中按住说话，同时点悬浮窗里的语音播放，松开即发送变音语音");
    }

    /** Plays clip with the current effect's pitch and speed. */
    void play(File clip) {
        if (recorder != null) {
            ToastUtils2.show("正在录音，请先停止录制");
            return;
        }
        stopPlaying();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(clip.getAbsolutePath());
            mp.prepare();
        } catch (IOException | RuntimeException e) {
            mp.release();
            ToastUtils2.show("无法播放该语音");
            return;
        }
        int effect = currentEffect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mp.setPlaybackParams(new PlaybackParams().setPitch(EFFECT_PITCH[effect]).setSpeed(EFFECT_SPEED[effect]));
            } catch (RuntimeException e) {
                ToastUtils2.show("当前设备不支持该音效，按原声播放");
            }
        }
        mp.setOnCompletionListener(m -> stopPlaying());
        mp.start();
        player = mp;
    }

    private void stopPlaying() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (RuntimeException ignored) {
            }
            mp.release();
        }
    }

    private void export(File clip) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, clip.getName());
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp4");
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/QQ变音");
                Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("MediaStore refused the file");
                }
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    copy(clip, out);
                }
                ToastUtils2.show("已导出到 Music/QQ变音/" + clip.getName());
            } else {
                if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils2.show("请先授予存储权限");
                    qx_card2.setVisibility(View.VISIBLE);
                    return;
                }
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "QQ变音");
                dir.mkdirs();
                File target = new File(dir, clip.getName());
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(clip, out);
                }
                ToastUtils2.show("已导出到 " + target.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            ToastUtils2.show("导出失败：" + e.getMessage());
        }
    }

    private static void copy(File from, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        try (InputStream in = new FileInputStream(from)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    // ---- floating window over QQ ----

    private void openFloatWindowAndQq() {
        if (clips.isEmpty()) {
            ToastUtils2.show("请先录制语音");
            return;
        }
        if (!XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            ToastUtils2.show("请先授予悬浮窗权限");
            qx_card1.setVisibility(View.VISIBLE);
            return;
        }
        showFloatWindow();
        Intent qq = getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (qq == null) {
            ToastUtils2.show("未安装QQ，悬浮窗已打开");
            return;
        }
        startActivity(qq);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showFloatWindow() {
        if (floatBinding != null) {
            return;
        }
        VoiceXfcBinding binding = VoiceXfcBinding.inflate(LayoutInflater.from(this));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 300;

        floatAdapter = new ClipAdapter(clips, true);
        floatAdapter.onClick = this::play;
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(floatAdapter);
        binding.voiceIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
        setExpanded(binding, false);
        binding.shut.setText("关闭悬浮窗");
        binding.shut.setOnClickListener(v -> removeFloatWindow());
        // Dragging the icon moves the window; a tap without movement opens or folds the list.
        binding.voiceIcon.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                        }
                        if (moved && floatBinding != null) {
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(floatBinding.getRoot(), params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        binding.voiceIcon.setOnClickListener(v -> setExpanded(binding, binding.card2.getVisibility() != View.VISIBLE));
        binding.card1.setOnClickListener(v -> setExpanded(binding, binding.card2.getVisibility() != View.VISIBLE));
        try {
            windowManager.addView(binding.getRoot(), params);
            floatBinding = binding;
        } catch (RuntimeException e) {
            floatAdapter = null;
            ToastUtils2.show("悬浮窗打开失败，请检查悬浮窗权限");
        }
    }

    private static void setExpanded(VoiceXfcBinding binding, boolean expanded) {
        int visibility = expanded ? View.VISIBLE : View.GONE;
        binding.card2.setVisibility(visibility);
        binding.rv.setVisibility(visibility);
        binding.shut.setVisibility(visibility);
    }

    private void removeFloatWindow() {
        VoiceXfcBinding binding = floatBinding;
        floatBinding = null;
        floatAdapter = null;
        if (binding != null) {
            try {
                windowManager.removeView(binding.getRoot());
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** True while the floating window is shown. */
    public boolean isFloatWindowShown() {
        return floatBinding != null;
    }

    /** Lists the clips by name; compact rows in the floating window. */
    static final class ClipAdapter extends RecyclerView.Adapter<ClipAdapter.Holder> {
        interface ClipAction {
            void run(File clip);
        }

        private final List<File> items;
        private final boolean compact;
        ClipAction onClick;
        ClipAction onLongClick;

        ClipAdapter(List<File> items, boolean compact) {
            this.items = items;
            this.compact = compact;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            File clip = items.get(position);
            String name = clip.getName().replaceFirst("\\.m4a$", "");
            holder.text.setText(compact ? "▶ " + name : name + "  (" + Math.max(1, clip.length() / 1024) + " KB)");
            holder.itemView.setOnClickListener(v -> {
                if (onClick != null) onClick.run(clip);
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onLongClick == null) return false;
                onLongClick.run(clip);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                text = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
