package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * GIF图片分解: picks a GIF, decodes every frame (Glide's GIF decoder), shows the frames in a grid with
 * their count, and saves them all as numbered PNG files.
 */
public class GifActivity extends AppCompatActivity {

    private TextView info;
    private final List<Bitmap> frames = new ArrayList<>();
    private FrameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        Toolbar toolbar = findViewById(R.id.toolbar);
        info = findViewById(R.id.info);
        RecyclerView recycler = findViewById(R.id.recycler);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        PictureToolKit.setupBar(this, toolbar, "GIF图片分解");

        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FrameAdapter();
        recycler.setAdapter(adapter);
        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/gif", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> {
            if (frames.isEmpty()) {
                ToastUtils2.showDefault("请先选择GIF图片");
                return;
            }
            PictureToolKit.saveAll(this, frames, "GIF分解");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureToolKit.REQ_CD_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        final Uri uri = data.getData();
        final String path = uri == null ? PictureToolKit.pickedPath(this, data) : null;
        if (uri == null && path == null) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            List<Bitmap> decoded = null;
            String error = null;
            try (InputStream in = uri != null ? getContentResolver().openInputStream(uri) : new FileInputStream(path)) {
                if (in == null) {
                    throw new IOException("无法打开文件");
                }
                decoded = decodeFrames(in);
            } catch (Throwable e) {
                error = String.valueOf(e.getMessage());
            }
            final List<Bitmap> result = decoded;
            final String failure = error;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                showFrames(result, failure);
            });
        }).start();
    }

    void showFrames(List<Bitmap> result, String failure) {
        frames.clear();
        if (result != null) {
            for (Bitmap b : result) {
                if (b != null) {
                    frames.add(b);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (frames.isEmpty()) {
            info.setText("");
            ToastUtils2.showDefault(failure == null ? "不是有效的GIF图片" : "GIF解析失败：" + failure);
            return;
        }
        Bitmap first = frames.get(0);
        info.setText("共 " + frames.size() + " 帧，尺寸 " + first.getWidth() + "×" + first.getHeight());
    }

    /** Decodes every frame of the GIF stream; an empty list if it is no readable GIF. */
    static List<Bitmap> decodeFrames(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        byte[] data = bytes.toByteArray();
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        List<Bitmap> frames = new ArrayList<>();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            return frames;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmaps());
        decoder.setData(header, data);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                frames.add(frame);
            }
        }
        return frames;
    }

    /** Gives the decoder fresh buffers and bitmaps, so every frame keeps its own bitmap. */
    private static class FrameBitmaps implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
