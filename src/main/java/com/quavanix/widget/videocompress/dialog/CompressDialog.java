/*
 * Modal dialog that compresses one video and reports how it ended. onCreate builds the views,
 * picks an output file if none was set and starts VideoCompressor at once, so setInputPath,
 * setOutputPath and setListener must all be called before the dialog is first shown. Progress
 * callbacks update the percentage text. Success, failure and the cancel label all go through
 * finishWithResult, which notifies the listener and dismisses. Leaving the window cancels the
 * task.
 */
package com.quavanix.widget.videocompress.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavanix.widget.videocompress.R;
import com.quavanix.widget.videocompress.core.VideoCompressor;

import java.io.File;
import java.text.DecimalFormat;

public class CompressDialog extends Dialog {

    private String inputPath;
    private String outputPath;
    private Context context;
    private TextView cancelView;
    private TextView messageView;
    private TextView progressView;
    private CompressListener listener;
    private VideoCompressor.CompressTask compressTask;

    public CompressDialog(@NonNull Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_media_loading);
        messageView = findViewById(R.id.tv_des);
        progressView = findViewById(R.id.tv_progress);
        cancelView = findViewById(R.id.tv_cancel);
        // The cancel label is the only UI path that closes the dialog early, because cancel() is
        // overridden empty and the back key's usual cancel does nothing.
        cancelView.setOnClickListener(this::onCancelClicked);

        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // This must run before startCompress, which hands the current outputPath to the
        // compressor.
        prepareOutputPath();

        startCompress();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // compressTask is null only if startCompress never ran. Otherwise it is cancelled with
        // interruption whenever the window goes away, including after a normal dismiss.
        if (compressTask != null) {
            compressTask.cancel(true);
        }
    }

    private void onCancelClicked(View view) {
        finishWithResult(0, "compression cancel");
    }

    private void startCompress() {
        compressTask = VideoCompressor.compressVideo(inputPath, outputPath, new VideoCompressor.CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float percent) {
                // Rounds to one decimal place, so 42.567 shows as "42.6", with no percent sign
                // added.
                String decimalPercent = new DecimalFormat("0.0").format(percent);
                setProgressText(decimalPercent);
            }

            @Override
            public void onSuccess() {
                finishWithResult(1, "compression success");
            }

            @Override
            public void onFail() {
                finishWithResult(-1, "compression error");
            }
        });
    }

    private void prepareOutputPath() {
        // A default is used only when outputPath is null or empty. For package "pkg", the file
        // becomes <external storage>/Android/data/pkg/cache/videoCompress/compressedMp4.mp4.
        if (TextUtils.isEmpty(outputPath)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName();
            // Each level is created in turn because mkdir makes only the last directory. The fixed
            // file name means every run writes to the same file.
            ensureDirectory(path);
            ensureDirectory(path + "/cache");
            ensureDirectory(path + "/cache/videoCompress");
            outputPath = path + "/cache/videoCompress/compressedMp4.mp4";
        }
    }

    public static void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // Returns silently whether or not mkdir succeeds.
            file.mkdir();
        }
    }

    @Override
    public void cancel() {
    }

    // result: 1 = success, 0 = cancelled, -1 = error
    private void finishWithResult(int result, String message) {
        if (listener != null) {
            // The message argument is ignored. Listener text comes from string resources, success
            // passes outputPath instead, and any other code skips straight to dismiss.
            switch (result) {
                case 1:
                    listener.onSuccess(outputPath);

                    break;
                case 0:
                    listener.onResult(0, getContext().getString(R.string.compress_cancel));
                    break;
                case -1:
                    listener.onResult(-1, getContext().getString(R.string.compress_error));
                    break;
            }
        }
        // Runs even when no listener is set, in which case the outcome goes unreported.
        dismiss();
    }

    private void setProgressText(String text) {
        progressView.setText(text);
    }

    public void setListener(CompressListener listener) {
        this.listener = listener;
    }

    /**
     * Read only when compression starts in onCreate, so changing it later has no effect on a
     * running task.
     */
    public void setInputPath(String path) {
        this.inputPath = path;
    }

    /**
     * A non-empty value here skips creating the default cache directories, and the caller must
     * make sure the parent directory exists.
     */
    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    public interface CompressListener {
        void onSuccess(String output);

        void onResult(int result, String message);
    }
}
