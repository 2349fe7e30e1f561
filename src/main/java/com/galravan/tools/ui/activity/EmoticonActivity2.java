/*
 * Searches an online emoticon service by keyword and shows the results in a three-column grid,
 * where tapping a cell opens a preview dialog that can share or save the image. A fab tap passes
 * an empty-text check, a login gate and the in-flight `searching` flag, then sends the request;
 * Gson parses the JSON body into `listmap`, which is handed to a new `Recyclerview1Adapter`. The
 * share and save buttons run on a new worker thread: `getImagePath` blocks until Glide has the
 * full image in its disk cache, and `copyFile` copies that file to external storage. The copy is
 * then either sent through a share chooser or registered with the media scanner. `imagePath` and
 * `imagePath1` carry the latest copy paths between the worker thread, later taps and the scan
 * callback.
 */
package com.galravan.tools.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.galravan.tools.R;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.http2.StringCallback;

public class EmoticonActivity2 extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    /**
     * Search results, one map per JSON object; the adapter reads each row's "thumbSrc" entry. Each
     * successful parse replaces the whole list, and the new adapter holds this same reference.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Path of the latest copy made for sharing; the next share tap deletes it before making a new
     * copy.
     */
    private String imagePath = null;
    /**
     * Path of the latest saved copy, set on the save worker thread and read later by the
     * media-scan callback for the success message.
     */
    private String imagePath1 = null;
    /** True while a search request is in flight; a fab tap then sends nothing. */
    private boolean searching = false;

    private static void checkFileUriExposure() {
        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Blocks until Glide has fetched the URL into its disk cache and returns the cached file's
     * absolute path; Integer.MIN_VALUE for both sizes is Glide's original-size marker. Both
     * callers run it on a worker thread. It returns null when the download is interrupted or
     * fails.
     */
    private String getImagePath(String gifUrl) {
        String path = null;
        try {
            Future<File> futureTarget = Glide.with(EmoticonActivity2.this).load(gifUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            File gifFile = futureTarget.get();
            path = gifFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Sends one image file through an ACTION_SEND chooser. It returns at once when both the file
     * and the URL list are null, and it sends nothing when only URLs are given. Any failure to
     * start the chooser is swallowed.
     */
    private void shareImage(Context context, File imageFile, List<String> imageUrls, String packageName, String className) {
        if (imageFile == null && imageUrls == null) {
            return;
        }
        checkFileUriExposure();
        // 多张图片分享未实现
        if (imageFile != null) {
            try {
                Intent shareIntent = new Intent();
                if (packageName != null && className != null) {
                    // One package name gets only setPackage, so that app picks its own receiving
                    // activity and className is ignored. Every other package gets an explicit
                    // component built from both names.
                    if (packageName.equals("com.sina.weibo")) {
                        shareIntent.setPackage(packageName);
                    } else {
                        ComponentName shareComponentName = new ComponentName(packageName, className);
                        shareIntent.setComponent(shareComponentName);
                    }
                }
                shareIntent.setAction(Intent.ACTION_SEND);
                // Lets startActivity work from any Context; here it is called from the share
                // worker thread.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri imageUri = Uri.fromFile(imageFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                context.startActivity(Intent.createChooser(shareIntent, "分享"));
            } catch (Exception e) {
                // 打开分享窗口失败
            }
        }
    }

    /**
     * Copies oldPath to newPath in 1444-byte chunks. If the source is missing, nothing is created
     * and the method returns normally. On any exception, whatever is at newPath is deleted.
     * Example: getImagePath failed and passed null, so `new File(null)` throws
     * NullPointerException, the catch deletes newPath, and callers then find no file there.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int byteread;

            File oldfile = new File(oldPath);

            if (oldfile.exists()) { //文件存在时

                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1444];
                int i = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    // Running byte total printed after each chunk, e.g. 1444, 2888, then 3000 for
                    // a 3000-byte file.
                    i += byteread;
                    System.out.println(i);
                    fs.write(buffer, 0, byteread);
                }
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (newPath != null) {
                new File(newPath).delete();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gate runs right after super.onCreate and finishes at once on refusal, so no layout is
        // built.
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "表情包搜索2")) {
            finish();
            return;
        }
        // Only reached when the gate allows the function.
        setContentView(R.layout.activity_emoticon);
        ButterKnife.bind(this);
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("表情包搜索2");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(_v -> onBackPressed());
        // With a cache this large, cells scrolled off and back are reused from the cache without
        // being bound again.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                // Runs before every edit, so the empty-keyword error disappears on the first
                // keystroke.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {

            }

            @Override
            public void afterTextChanged(Editable _text) {

            }
        });

        // The empty check comes before the login gate, so an empty field shows the error without
        // asking for login.
        fab.setOnClickListener(_view -> {
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.请输入关键字));
                textInputLayout.setErrorEnabled(true);
            } else {
                if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "表情包搜索2")) {
                    return;
                }
                // The flag is set before the request and cleared only inside onString, so taps
                // made in between send no second request.
                if (!searching) {
                    DialogUtils.showLoadingDialog(this);
                    searching = true;
                    // The keyword is percent-encoded into the query, e.g. "a b" becomes "a%20b".
                    HttpRequest.build(EmoticonActivity2.this, "https://api.tangdouz.com/a/biaoq.php?return=json&nr=" + Uri.encode(textInputEditText.getText().toString())).setResponseListener(new StringCallback() {
                        @Override
                        public void onString(String s, Exception e) {
                            DialogUtils.dismissCurrentDialog();
                            searching = false;
                            // Malformed JSON makes Gson throw; the empty catch then keeps the
                            // previous grid. A null or empty body makes fromJson return null, so
                            // the new adapter reports zero items and the grid is emptied.
                            try {
                                listmap = new Gson().fromJson(s, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Animates the layout change inside srl when the new results
                                // replace the old ones.
                                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                                // Each search installs a fresh vertical staggered grid with three
                                // columns and a fresh adapter over the new list.
                                rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                rv.setAdapter(new Recyclerview1Adapter(listmap));
                                rv.getAdapter().notifyDataSetChanged();
                            } catch (Exception ex) {

                            }
                        }
                    }).doGet();
                }
            }
        });
    }

    /**
     * Inner class so bindings and button handlers can use the activity's Glide context, copy
     * helpers and path fields.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        @NonNull
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int _i) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent discards the item root's XML layout params, so
            // full-width, wrap-height RecyclerView params are set by hand.
            View _v = _inflater.inflate(R.layout.item_bz1, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(@NonNull Recyclerview1Adapter.ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            ImageView tp1 = _view.findViewById(R.id.tp1);

            RequestManager requestManager = Glide.with(EmoticonActivity2.this);
            // The row is looked up through getAbsoluteAdapterPosition rather than the captured
            // _position. ThumbnailLoader gets the row map, the "thumbSrc" key, the activity's
            // RequestManager and 0.1f; the request it returns loads into tp1 at immediate
            // priority.
            ThumbnailLoader.load(_data.get(_holder.getAbsoluteAdapterPosition()), "thumbSrc", requestManager, 0.1f)
                    .priority(Priority.IMMEDIATE)
                    .into(tp1);
            // Each tap builds a new dialog that previews the row the holder shows at tap time,
            // with share and save buttons.
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    final AlertDialog d = new MaterialAlertDialogBuilder(EmoticonActivity2.this).create();
                    View v = View.inflate(EmoticonActivity2.this, R.layout.dialog_tp, null);
                    d.setView(v);
                    d.show();
                    final ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
                    final MaterialButton button1 = (MaterialButton) v.findViewById(R.id.button1);
                    final MaterialButton button2 = (MaterialButton) v.findViewById(R.id.button2);
                    button1.setText(R.string.分享);
                    button1.setBackgroundColor(getResources().getColor(R.color.zts));
                    button1.setTextColor(getResources().getColor(R.color.white));
                    button2.setText(R.string.保存);
                    button2.setBackgroundColor(getResources().getColor(R.color.zts));
                    button2.setTextColor(getResources().getColor(R.color.white));
                    RequestManager dialogRequestManager = Glide.with(EmoticonActivity2.this);
                    // Same loader and key as the grid cell, so the preview shows the same image.
                    ThumbnailLoader.load(_data.get(_holder.getAbsoluteAdapterPosition()), "thumbSrc", dialogRequestManager, 0.1f)
                            .priority(Priority.IMMEDIATE)
                            .into(imageView);

                    button1.setOnClickListener(_view1 -> {
                        d.dismiss();
                        DialogUtils.showLoadingDialog(EmoticonActivity2.this);
                        try {
                            // Removes the previous share copy; on the first share imagePath is
                            // null, and any exception is ignored.
                            FileUtils.deleteFile(EmoticonActivity2.this.imagePath);
                        } catch (Exception e) {
                        }
                        // A worker thread is needed because getImagePath blocks on the Glide
                        // download and copyFile does disk I/O.
                        new Thread(() -> {
                            // The copy sits at the external storage root, named by the current
                            // millisecond time, with no extension.
                            imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis();
                            copyFile(getActivity().getImagePath(_data.get(_holder.getAbsoluteAdapterPosition()).get("thumbSrc").toString()), imagePath);
                            Intent intent_ = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(imagePath);
                            // If the download or copy failed, copyFile left no file, so no chooser
                            // opens; the loading dialog is still dismissed below.
                            if (file.exists()) {
                                shareImage(EmoticonActivity2.this, file, null, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                            }
                            // The Thread is used only as a Runnable: runOnUiThread calls its run
                            // on the main thread and never starts it.
                            runOnUiThread(new Thread(() -> {
                                DialogUtils.dismissCurrentDialog();
                            }));
                        }).start();
                    });

                    button2.setOnClickListener(_view1 -> {
                        d.dismiss();
                        try {
                            DialogUtils.showLoadingDialog(EmoticonActivity2.this);
                            new Thread(() -> {
                                // Creates the save folder on first use.
                                if (!FileUtils.exists(FileUtils.getStorageRoot().concat("/夸父工具箱/表情包搜索2/"))) {
                                    FileUtils.createDirectory(FileUtils.getStorageRoot().concat("/夸父工具箱/表情包搜索2/"));
                                }
                                // The extension follows the preview's drawable type, ".gif" for a
                                // GifDrawable and ".png" otherwise; the cached bytes are copied
                                // unchanged either way.
                                if (imageView.getDrawable() instanceof GifDrawable) {
                                    imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/夸父工具箱/表情包搜索2/" + System.currentTimeMillis() + ".gif";
                                } else {
                                    imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/夸父工具箱/表情包搜索2/" + System.currentTimeMillis() + ".png";
                                }
                                copyFile(getActivity().getImagePath(_data.get(_holder.getAbsoluteAdapterPosition()).get("thumbSrc").toString()), imagePath1);
                                // A missing file means the download or copy failed; the dialog is
                                // closed without a success message.
                                if (!new File(imagePath1).exists()) {
                                    runOnUiThread(() -> DialogUtils.dismissCurrentDialog());
                                    return;
                                }
                                runOnUiThread(new Thread(() -> {
                                    // Registers the saved file with the media store. Only the
                                    // completion callback broadcasts the scan intent, closes the
                                    // loading dialog and shows the saved path.
                                    MediaScannerConnection.scanFile(EmoticonActivity2.this, new String[]{imagePath1}, null, (path, uri) -> {
                                        Intent intent_ = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                        sendBroadcast(intent_);
                                        DialogUtils.dismissCurrentDialog();
                                        Alerter.create(EmoticonActivity2.this)
                                                .setTitle(R.string.保存成功)
                                                .setText(getString(R.string.已保存到) + imagePath1)
                                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                .show();
                                    });
                                }));
                            }).start();
                        } catch (Exception e) {

                        }
                    });

                    // Sets the dialog width to nine tenths of the screen after show(), dividing
                    // first in integers: 1080 gives 108 × 9 = 972, and 1085 also gives 972.
                    WindowManager.LayoutParams attributes = d.getWindow().getAttributes();
                    attributes.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    d.getWindow().setAttributes(attributes);
                }
            });
        }

        @Override
        public int getItemCount() {
            // _data is null when the last search body parsed to null.
            return _data == null ? 0 : _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }

        /**
         * Gives the button lambdas an explicit reference to the outer activity for calling
         * getImagePath.
         */
        final EmoticonActivity2 getActivity() {
            return EmoticonActivity2.this;
        }
    }
}
