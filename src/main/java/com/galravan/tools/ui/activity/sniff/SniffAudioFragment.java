package com.galravan.tools.ui.activity.sniff;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentSniffAudioBinding;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tab of the resource sniffer that lists the audio files the open page loaded; tapping one offers to open, copy or download it.
 */
public class SniffAudioFragment extends BaseFragment<FragmentSniffAudioBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SniffAudioAdapter adapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onInitView(Bundle savedInstanceState, FragmentSniffAudioBinding mBind, FragmentActivity activity) {
        // Keeps up to 9999 off-screen rows bound instead of recycling them, so rows scrolled away
        // are not rebound.
        mBind.rv.setItemViewCacheSize(9999);
        DialogUtils.applyBottomInsets(mBind.rv, 10);
        adapter = new SniffAudioAdapter(listmap);
        // Each row map carries the resource URL under "链接". A missing key becomes the string
        // "null" through String.valueOf, and that string then flows into the title, clipboard,
        // browser and download below.
        adapter.setOnItemClickListener((v, map, pos) -> {

            // The buttons are created with null listeners and wired in onShow, because getButton
            // returns null until the dialog is shown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setNeutralButton("复制", null)
                    .setNegativeButton("下载", null)
                    .setPositiveButton("打开", null).create();
            // No Content-Disposition or MIME type is passed, so the name is guessed from the URL
            // alone.
            dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("链接")), null, null));
            dialog.setMessage(String.valueOf(map.get("链接")));
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface di) {
                    Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            startActivity(new Intent(context, BrowserActivity.class).putExtra("网址", String.valueOf(map.get("链接"))));

                        }
                    });
                    btnNeutral.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(map.get("链接")));
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                        }
                    });
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String url = String.valueOf(map.get("链接"));
                            // Timestamp plus the suffix DialogUtils derives from the URL. A suffix
                            // of ".mp4" at millis 1234567890123 gives "1234567890123.mp4".
                            String filename = System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(context, url);
                            DialogUtils.showDownloadDialog(context, "下载文件", "保存路径：/手机储存/夸父工具箱/资源嗅探/", url, "/夸父工具箱/资源嗅探/", filename);

                        }
                    });


                }
            });

            dialog.show();
        });
        mBind.rv.setAdapter(adapter);

    }


    /**
     * Appends one sniffed audio row. SniffWebFragment calls this from the UI thread.
     */
    public void addImages(HashMap<String, Object> map) {
        // Before this tab's view exists the row goes straight into the list it will show.
        if (adapter == null) {
            listmap.add(map);
            return;
        }
        adapter.addData(map);
    }

    /**
     * Called on every new page start so rows from the previous page do not carry over.
     */
    public void removeDataAll() {
        if (adapter == null) {
            listmap.clear();
            return;
        }
        adapter.removeDataAll();
    }
}
