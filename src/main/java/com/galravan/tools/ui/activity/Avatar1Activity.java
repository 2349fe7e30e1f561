/*
 * Shows one avatar category. onCreate downloads the page whose address arrives in the "url" extra,
 * cuts out the text between the txlist ul tags, and turns each non-blank li chunk into a map
 * holding its img src. Those maps feed Recyclerview1Adapter, whose cells load a thumbnail and open
 * a preview dialog on tap. The dialog's save button fetches the full image as a Bitmap through
 * Glide and writes it on a background thread with DialogUtils.saveBitmap. The media scanner then
 * indexes the file before a success banner appears.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.http2.StringCallback;


public class Avatar1Activity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Reassigned to a fresh HashMap for each parsed item, so every entry added to listmap is a
     * separate object rather than one map overwritten again and again.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> extramap = new HashMap<>();
    /**
     * One map per avatar under the key "img". The adapter keeps a reference to this same list, not
     * a copy.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Raw li chunks of the latest response, replaced on each parse.
     */
    private ArrayList<String> list = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar1);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // The title comes from the "name" extra and is null if the caller did not supply one.
        toolbar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed() );

        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses bound cells
        // instead of rebinding and reloading their images.
        rv.setItemViewCacheSize(9999);
        // The page is requested only when DialogUtils.isVpnActive returns false; otherwise the
        // list stays empty.
        if (!DialogUtils.isVpnActive(this)) {
            // Plain GET with a Charset header. The callback receives the body text and any
            // transport exception in one call.
            HttpRequest.build(this, getIntent().getStringExtra("url")).addHeaders("Charset", "UTF-8").setResponseListener(new StringCallback() {
                @Override
                public void onString(String _param1, Exception _param2) {
                    // Any failure while parsing, including a null body, lands in the catch. The
                    // banner prefers the transport exception's message and falls back to the parse
                    // exception's.
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // For example, "<li><img src="a.jpg"></li><li><img src="b.jpg"></li>\n"
                        // splits into two li chunks plus "\n". String.split drops only trailing
                        // empty strings, so the "\n" piece survives and is skipped by the blank
                        // check below.
                        list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(Avatar1Activity.this, _param1, "<ul class=\"txlist\">", "</ul>").split("</li>")));
                        for (int ii = 0; ii < list.size(); ii++) {
                            if (!(list.get(ii).trim().length() == 0)) {
                                map = new HashMap<>();
                                // Takes the text between `<img src="` and the next quote, e.g.
                                // a.jpg from the chunk `<li><img src="a.jpg">`.
                                map.put("img", DialogUtils.extractBetween(Avatar1Activity.this, list.get(ii), "<img src=\"", "\""));
                                listmap.add(map);
                            }
                        }
                        // Animates the change in root when the list first appears.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        // A new adapter is installed for each response, over the shared listmap.
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                    } catch (Exception e) {
                        Alerter.create(Avatar1Activity.this)
                                .setText(String.valueOf(_param2 != null ? _param2.getMessage() : e.getMessage()))
                                .show();
                    }
                }

            }).doGet();
        }

    }


    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so its layout params are set by hand below.
            LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _v = _inflater.inflate(R.layout.item_bz1, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            _v.setLayoutParams(_lp);
            // Cell height is half of the screen width less 20dp. For example, with a 1080px width
            // and dpToPx returning 60, the height is (1080 - 60) / 2 = 510.
            int heightInPixels = (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(Avatar1Activity.this, 20.0F)) / 2;
            _lp.height = heightInPixels;
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            ImageView tp1 = _view.findViewById(R.id.tp1);

            // The item map and key "img" go to ImageLoader.loadThumbnail along with 0.1F.
            // IMMEDIATE is Glide's highest request priority.
            final RequestManager requestManager = Glide.with(Avatar1Activity.this);
            ((RequestBuilder) ((RequestBuilder) ImageLoader.loadThumbnail(_data.get(_position), "img", requestManager, 0.1F))
                    .priority(Priority.IMMEDIATE))
                    .into(tp1);

            // Tapping a card opens a preview dialog. Its buttons are looked up only after show(),
            // from the inflated dialog_tp view.
            cardview1.setOnClickListener(_view1 -> {
                AlertDialog ad = new MaterialAlertDialogBuilder(Avatar1Activity.this).create();
                View view = View.inflate(Avatar1Activity.this, R.layout.dialog_tp, null);
                ad.setView(view);
                ad.show();
                ImageView imageView = view.findViewById(R.id.imageView);
                MaterialButton button1 = view.findViewById(R.id.button1);
                MaterialButton button2 = view.findViewById(R.id.button2);
                // button1 acts as cancel and button2 as save; only their text and colors are set
                // here.
                button1.setText(R.string.取消);
                button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
                button1.setTextColor(getResources().getColor(R.color.editTextColor));
                button2.setText(R.string.保存);
                button2.setBackgroundColor(getResources().getColor(R.color.zts));
                button2.setTextColor(getResources().getColor(R.color.white));
                final RequestManager dialogRequestManager = Glide.with(Avatar1Activity.this);
                ((RequestBuilder) ((RequestBuilder) ImageLoader.loadThumbnail(_data.get(_position), "img", dialogRequestManager, 0.1F))
                        .priority(Priority.IMMEDIATE))
                        .into(imageView);
                button1.setOnClickListener(view2 -> ad.dismiss());
                // The preview dialog closes first, then a loading dialog covers the download and
                // write.
                button2.setOnClickListener(view2 -> {
                    ad.dismiss();

                    try {
                        DialogUtils.showLoadingDialog(Avatar1Activity.this);
                        //创建 Bitmap 回调。
                        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

                            // Runs from the media-scanner callback. It builds an
                            // ACTION_MEDIA_SCANNER_SCAN_FILE intent for the scanned uri and hands
                            // it to ActivityUtils.resolveActivity to obtain the Activity that
                            // Alerter attaches to. The message is the 已保存到 string followed by
                            // destPath.
                            private void showSavedMessage(@NonNull View view, String destPath, String path, Uri uri) {
                                Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                Activity activity = ActivityUtils.resolveActivity((Activity) view.getContext(), intent, view);
                                Alerter.create(activity)
                                        .setTitle(R.string.保存成功)
                                        .setText(getString(R.string.已保存到) + destPath)
                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                        .show();
                            }

                            // Writes the bitmap under /夸父工具箱/头像大全/, naming it from the "Image-"
                            // prefix, an HH-mm-ss timestamp and ".png". A null destPath from
                            // DialogUtils.saveBitmap leads only to closing the loading dialog.
                            private void saveBitmap(@NonNull View view, @NonNull Bitmap bitmap) {
                                // Get the context from the view
                                Context context = view.getContext();

                                // Append timestamp to image name
                                StringBuilder builder = new StringBuilder("Image-");
                                SimpleDateFormat format = new SimpleDateFormat("HH-mm-ss");

                                // Save the bitmap to local storage
                                String destPath = DialogUtils.saveBitmap(context, bitmap, "/夸父工具箱/头像大全/", TimestampFormatter.appendTimestamp(format, builder, ".png"));

                                // Check if the saved destination path is null
                                if (destPath != null) {
                                    // Scan the newly saved image to make sure it appears in the gallery
                                    MediaScannerConnection.scanFile((Activity) view.getContext(), new String[]{destPath}, null, (path, uri) -> showSavedMessage(view, destPath, path, uri));
                                } else {
                                    // If destPath is null, dismiss the current loading dialog
                                    DialogUtils.dismissCurrentDialog();
                                }
                            }


                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> super_transition) {
                                // File writing runs on a new thread so the main thread is not
                                // blocked by disk I/O.
                                new Thread(() -> saveBitmap(view2, bitmap)).start();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // If Glide cannot load the full image, the loading dialog is
                                // closed and nothing is saved.
                                DialogUtils.dismissCurrentDialog();
                            }

                        };

                        /*直接从URL中load Bitmap。*/
                        Glide.with(Avatar1Activity.this)
                                .asBitmap()
                                .load(_data.get(_position).get("img"))
                                .into(simpleTarget);
                    } catch (Exception e) {
                    }

                });
                // Runs after show(). Width is nine tenths of the screen width using integer math,
                // so 1080/10*9 = 972, and 1085 also gives 972.
                WindowManager.LayoutParams lp = ad.getWindow().getAttributes();
                lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                ad.getWindow().setAttributes(lp);
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size, so it counts the maps added by the latest parse.
            return _data.size();
        }

        /**
         * Holds no view references; onBindViewHolder looks up cardview1 and tp1 on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

}
