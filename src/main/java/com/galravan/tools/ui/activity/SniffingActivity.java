/*
 * Shows an in-app web page and sorts each resource URL the WebView reports through onLoadResource
 * into four lists: image, audio, video and other. The sorting uses the MIME type guessed from the
 * URL's file extension. onPageStarted empties all four lists whenever a page starts loading, so
 * they describe only the current page. A card in the bottom navigation opens a four-tab bottom
 * sheet that binds one list at a time to a single RecyclerView, and tapping a row opens a second
 * sheet with open, download and copy-link buttons. Downloads started by the page itself get their
 * own dialog offering a download or a copy of the link.
 */
package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ActivitySniffingBinding;
import com.galravan.tools.ui.adapter.SniffingAudioAdapter;
import com.galravan.tools.ui.adapter.SniffingImageAdapter;
import com.galravan.tools.ui.adapter.SniffingOtherAdapter;
import com.galravan.tools.ui.adapter.SniffingVideoAdapter;
import com.galravan.tools.utils.BackgroundTask;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffingActivity extends AppCompatActivity {
    /**
     * Wraps the WebView; navigation, the sniffing client and the download listener all reach the
     * WebView through getWebCreator().getWebView().
     */
    private AgentWeb mAgentWeb;
    /**
     * Each sniffed entry is a map with the keys url, type (the MIME string) and time (HH:mm:ss
     * when it was seen). The *Map fields only point at the entry built most recently, while the
     * *List fields are what the sheet adapters read. The list objects are cleared but never
     * replaced, so an adapter built earlier still sees the current contents.
     */
    private HashMap<String, Object> imageMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private HashMap<String, Object> audioMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    private HashMap<String, Object> videoMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private HashMap<String, Object> otherMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> otherList = new ArrayList<>();

    /**
     * Set in onCreate before initView runs; initView reads its url field, close button, linear
     * container and bottom navigation.
     */
    private ActivitySniffingBinding binding;
    /** The list of the sniffing sheet opened last; its rows go when the lists are emptied. */
    private RecyclerView sheetList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySniffingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView needs binding, so it runs only after inflation and setContentView.
        initView();
    }

    private void initView() {
        // Colors the status bar and navigation bar with the app colors, and fitsSystemWindows
        // keeps the content clear of the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();

        // The start page comes from the "zyxt_url" intent extra; opened from the tool list (no
        // extra) it starts on the home page. Links that would open other apps are not followed.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams((android.view.ViewGroup.LayoutParams.MATCH_PARENT), (android.view.ViewGroup.LayoutParams.MATCH_PARENT)))
                .useDefaultIndicator(getResources().getColor(R.color.zts))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb().ready().go(getIntent().hasExtra("zyxt_url") ? getIntent().getStringExtra("zyxt_url") : "https://www.sogou.com");

        // Enter loads the field's text exactly as typed, with no scheme added or check made. The
        // ACTION_DOWN test gives one load per press instead of one on down and one on up.
        // Returning false lets the field still receive the key.
        binding.url.setOnKeyListener((p1, p2, p3) -> {
            if (p2 == KeyEvent.KEYCODE_ENTER && p3.getAction() == KeyEvent.ACTION_DOWN) {
                mAgentWeb.getWebCreator().getWebView().loadUrl(String.valueOf(binding.url.getText()));
            }
            return false;
        });

        // Only empties the address field; the page shown stays as it is.
        binding.close.setOnClickListener(p1 -> {
            binding.url.setText("");
        });

        // home loads the fixed start page, tools goes back, find goes forward and about reloads.
        // Back and forward do nothing when the history has no entry in that direction. Returning
        // true marks the tapped item as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.home) {
                mAgentWeb.getWebCreator().getWebView().loadUrl("https://www.sogou.com");
            } else if (itemId == R.id.tools) {
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.getWebCreator().getWebView().goBack();
                }
            } else if (itemId == R.id.find) {
                if (mAgentWeb.getWebCreator().getWebView().canGoForward()) {
                    mAgentWeb.getWebCreator().getWebView().goForward();
                }
            } else if (itemId == R.id.about) {
                mAgentWeb.getWebCreator().getWebView().reload();
            }
            return true;
        });

        // Turns off the overscroll effect at the page edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // This client does the sniffing and decides how links open, so anything it does not load
        // is not shown.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new com.just.agentweb.WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                new BackgroundTask(SniffingActivity.this) {
                    @Override
                    public void doInBackground() {
                        try {
                            MimeTypeMap n = MimeTypeMap.getSingleton();
                            // Only the time of day is kept, so a resource seen at 9:05:07 in the
                            // evening is stored as 21:05:07.
                            SimpleDateFormat m = new SimpleDateFormat("HH:mm:ss");
                            // The type comes from the URL's extension alone, never from the
                            // response. For a URL ending in pic.png, the extension png gives
                            // image/png, which contains image. The tests run in the order image,
                            // audio, video, and any other known type, such as text/html for an
                            // html URL, falls to the other list.
                            if (n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)).contains("image")) {
                                // A new map is needed for each entry because the list keeps a
                                // reference to every map it is given; reusing one map would make
                                // every row show the last URL.
                                imageMap = new HashMap<>();
                                imageMap.put("url", url);
                                imageMap.put("type", n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
                                imageMap.put("time", m.format(new Date(System.currentTimeMillis())));
                                imageList.add(imageMap);
                            } else {
                                if (n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)).contains("audio")) {
                                    audioMap = new HashMap<>();
                                    audioMap.put("url", url);
                                    audioMap.put("type", n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
                                    audioMap.put("time", m.format(new Date(System.currentTimeMillis())));
                                    audioList.add(audioMap);
                                } else {
                                    if (n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)).contains("video")) {
                                        videoMap = new HashMap<>();
                                        videoMap.put("url", url);
                                        videoMap.put("type", n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
                                        videoMap.put("time", m.format(new Date(System.currentTimeMillis())));
                                        videoList.add(videoMap);
                                    } else {
                                        otherMap = new HashMap<>();
                                        otherMap.put("url", url);
                                        otherMap.put("type", n.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
                                        otherMap.put("time", m.format(new Date(System.currentTimeMillis())));
                                        otherList.add(otherMap);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // resources without a known MIME type are skipped
                        }
                    }

                    @Override
                    public void onPostExecute() {
                    }
                }.execute();
            }

            // Runs on each new page, including redirects and link taps, so entries from the
            // previous page are dropped before the new page's resources arrive.
            @Override
            public void onPageStarted(WebView p1, String p2, Bitmap p3) {
                imageMap.clear();
                imageList.clear();
                audioMap.clear();
                audioList.clear();
                videoMap.clear();
                videoList.clear();
                otherMap.clear();
                otherList.clear();
                // sheetList stays null until the sheet has been opened once, hence the guard.
                if (sheetList != null) {
                    sheetList.getAdapter().notifyDataSetChanged();
                }
                // Keeps the address field in step with the page now loading, replacing anything
                // the user had typed.
                binding.url.setText(p2);
            }

            // Only http and https links load, and always into this same WebView; a link with any
            // other scheme loads nothing. Returning true in every case tells the WebView not to
            // handle the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().getScheme().equals("http") ||
                        request.getUrl().getScheme().equals("https")) {
                    //正常打开网页
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }

            // Same rule for the String form of this callback: a link whose parsed scheme is https
            // loads here, while one whose scheme is mailto is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("http") ||
                        uri.getScheme().equals("https")) {
                    //正常打开网页
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Runs when the page starts a download; the dialog title says download and the message
        // shows the URL. The positive button downloads and the negative button copies the link.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(SniffingActivity.this)
                    .setPositiveButton("下载文件", null)
                    .setNegativeButton("复制链接", null)
                    .create();
            dialog.setTitle("下载");
            dialog.setMessage(url);
            // The buttons are built with null listeners and get real ones here, because getButton
            // returns them only once the dialog has been shown.
            dialog.setOnShowListener((p1) -> {
                dialog.getButton((DialogInterface.BUTTON_POSITIVE)).setOnClickListener(v -> {
                    try {
                        dialog.dismiss();
                        // Saves into the fixed download folder. The file name is the current
                        // millisecond count followed by the suffix
                        // DialogUtils.getFileExtensionSuffix returns for the URL, so downloads
                        // started at different moments get different names. Any exception only
                        // closes the dialog.
                        DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url));
                    } catch (Exception e) {
                        dialog.dismiss();
                    }
                });
                dialog.getButton((DialogInterface.BUTTON_NEGATIVE)).setOnClickListener(v -> {
                    dialog.dismiss();
                    // Puts the URL on the clipboard as plain text under the label clipboard, then
                    // shows a success toast.
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", url));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                });
            });
            // Drops the dialog window's own title bar; window features must be requested before
            // the dialog is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        });

        // The action card lives inside the bottom navigation view. Each tap builds a new sheet and
        // new adapters over the same four lists.
        MaterialCardView action = binding.bottomNavigationView.findViewById(R.id.action);
        action.setOnClickListener(v -> {
            BottomSheetDialog dialog = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
            View dialog_view = getLayoutInflater().inflate(R.layout.dialog_zyxt, null);
            dialog.setContentView(dialog_view);
            // Clears the sheet container's background so only the inflated layout's own background
            // is drawn.
            dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
            // Styles the dialog's own window, giving the navigation bar under the sheet the
            // background color and dark icons.
            ImmersionBar.with(this, dialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
            TabLayout tabLayout = dialog_view.findViewById(R.id.tabLayout);
            // The order of the tabs fixes the positions the listener below tests: 0 images, 1
            // audio, 2 video, 3 other.
            tabLayout.addTab(tabLayout.newTab().setText("图片"));
            tabLayout.addTab(tabLayout.newTab().setText("音频"));
            tabLayout.addTab(tabLayout.newTab().setText("视频"));
            tabLayout.addTab(tabLayout.newTab().setText("其它"));
            RecyclerView recyclerView = dialog_view.findViewById(R.id.recyclerView);
            // With a cache of 9999, nearly every row that scrolls off stays bound instead of being
            // bound again when it comes back.
            recyclerView.setItemViewCacheSize(9999);
            LinearLayoutCompat videoTs = dialog_view.findViewById(R.id.video_ts);
            // The first tab is selected as soon as it is added, before the listener below is
            // registered, so the image list is bound here by hand.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            SniffingImageAdapter imageAdapter = new SniffingImageAdapter(SniffingActivity.this, imageList);
            recyclerView.setAdapter(imageAdapter);
            // Remembered for onPageStarted. Tab switches change only the adapter on this same
            // RecyclerView, so its getAdapter there always reaches the current tab's adapter.
            sheetList = recyclerView;
            // Options for an image row: button1 opens the URL in PhotoActivity, button2 downloads
            // it and button3 copies it. The row's URL is read from imageList by position when a
            // button is tapped, not when the sheet opens.
            imageAdapter.setmOnItemClickListener((view, position) -> {
                BottomSheetDialog dialog1 = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
                View dialog1_view = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                dialog1.setContentView(dialog1_view);
                dialog1.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                dialog1.show();
                ImmersionBar.with(this, dialog1).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
                MaterialButton b1 = dialog1_view.findViewById(R.id.button1);
                MaterialButton b2 = dialog1_view.findViewById(R.id.button2);
                MaterialButton b3 = dialog1_view.findViewById(R.id.button3);
                // Each button closes the options sheet before acting.
                b1.setOnClickListener(p1 -> {
                    dialog1.dismiss();
                    Intent Intent = new Intent(SniffingActivity.this, PhotoActivity.class);
                    Intent.putExtra("url", String.valueOf(imageList.get(position).get("url")));
                    startActivity(Intent);
                });

                b2.setOnClickListener(p1 -> {
                    dialog1.dismiss();
                    String url = String.valueOf(imageList.get(position).get("url"));
                    DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url));
                });

                b3.setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(imageList.get(position).get("url"))));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                });
            });
            // Each selection builds a new layout manager and a new adapter over the matching list.
            // Images use two staggered columns and the other tabs use one.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    if (tab.getPosition() == 0) {
                        videoTs.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        SniffingImageAdapter imageAdapter = new SniffingImageAdapter(SniffingActivity.this, imageList);
                        recyclerView.setAdapter(imageAdapter);
                        // Image rows selected through the tab go to showImageOptions, which offers
                        // the same three actions as the listener set when the sheet opened.
                        imageAdapter.setmOnItemClickListener((view, position) -> showImageOptions(view, position));
                    }

                    if (tab.getPosition() == 1) {
                        videoTs.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        SniffingAudioAdapter audioAdapter = new SniffingAudioAdapter(SniffingActivity.this, audioList);
                        recyclerView.setAdapter(audioAdapter);
                        audioAdapter.setmOnItemClickListener((view, position) -> {
                            showAudioOptions(view, position);
                        });
                    }

                    // The video tab is the only one that can show the video_ts view, and only when
                    // videoList is empty at the moment the tab is selected. Every other tab hides
                    // that view and shows the list.
                    if (tab.getPosition() == 2) {
                        if (videoList.size() == 0) {
                            videoTs.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            videoTs.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        SniffingVideoAdapter videoAdapter = new SniffingVideoAdapter(SniffingActivity.this, videoList);
                        recyclerView.setAdapter(videoAdapter);
                        videoAdapter.setmOnItemClickListener((view, position) -> {
                            showVideoOptions(view, position);
                        });
                    }

                    if (tab.getPosition() == 3) {
                        videoTs.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        SniffingOtherAdapter otherAdapter = new SniffingOtherAdapter(SniffingActivity.this, otherList);
                        recyclerView.setAdapter(otherAdapter);
                        otherAdapter.setmOnItemClickListener((view, position) -> {
                            showOtherOptions(view, position);
                        });
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                // Tapping the tab already shown does nothing, so its list is not rebuilt.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                // Builds the same three-button sheet for a video row: button1 opens the URL in
                // BrowerActivity, button2 downloads it and button3 copies it.
                private void showVideoOptions(View view, int position) {
                    BottomSheetDialog videoDialog = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
                    View videoDialogView = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                    videoDialog.setContentView(videoDialogView);
                    videoDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                    videoDialog.show();
                    ImmersionBar.with(SniffingActivity.this, videoDialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
                    MaterialButton v1 = videoDialogView.findViewById(R.id.button1);
                    MaterialButton v2 = videoDialogView.findViewById(R.id.button2);
                    MaterialButton v3 = videoDialogView.findViewById(R.id.button3);

                    v1.setOnClickListener(v -> openVideoInBrowser(videoDialog, position, v));
                    v2.setOnClickListener(v -> downloadVideo(videoDialog, position, v));
                    v3.setOnClickListener(v -> copyVideoUrl(videoDialog, position, v));
                }

                // Same three actions for a row of the other list, using otherList.
                private void showOtherOptions(View view, int position) {
                    BottomSheetDialog otherDialog = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
                    View otherDialogView = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                    otherDialog.setContentView(otherDialogView);
                    otherDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                    otherDialog.show();
                    ImmersionBar.with(SniffingActivity.this, otherDialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
                    MaterialButton o1 = otherDialogView.findViewById(R.id.button1);
                    MaterialButton o2 = otherDialogView.findViewById(R.id.button2);
                    MaterialButton o3 = otherDialogView.findViewById(R.id.button3);


                    o1.setOnClickListener(v -> openOtherInBrowser(otherDialog, position, v));
                    o2.setOnClickListener(v -> downloadOther(otherDialog, position, v));
                    o3.setOnClickListener(v -> copyOtherUrl(otherDialog, position, v));
                }

                // Closes the sheet, then reads the row's url from otherList at tap time, copies it
                // as plain text and shows a success toast.
                private void copyOtherUrl(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(otherList.get(position).get("url"))));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();

                }

                // Uses the same folder and millisecond-plus-suffix naming as every download here;
                // only the list the URL comes from differs.
                private void downloadVideo(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    String url = String.valueOf(videoList.get(position).get("url"));
                    String filename = System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url);
                    DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", filename);
                }

                // Same as downloadVideo, but the URL is taken from imageList.
                private void downloadImage(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    String url = String.valueOf(imageList.get(position).get("url"));
                    String filename = System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url);
                    DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", filename);
                }

                // Copies the video row's URL the same way copyOtherUrl copies an other row's URL.
                private void copyVideoUrl(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(videoList.get(position).get("url"))));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                }

                // Same as downloadVideo, but the URL is taken from audioList.
                private void downloadAudio(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    String url = String.valueOf(audioList.get(position).get("url"));
                    String filename = System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url);
                    DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", filename);
                }

                // Images open in PhotoActivity, with the URL passed in the url extra. Audio, video
                // and other rows use the same extra but open BrowerActivity.
                private void openImagePhoto(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    Intent Intent = new Intent(SniffingActivity.this, PhotoActivity.class);
                    Intent.putExtra("url", String.valueOf(imageList.get(position).get("url")));
                    startActivity(Intent);
                }

                // Passes the other row's URL to BrowerActivity in the url extra.
                private void openOtherInBrowser(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(SniffingActivity.this, BrowerActivity.class);
                    intent.putExtra("url", String.valueOf(otherList.get(position).get("url")));
                    startActivity(intent);
                }

                // Same as downloadVideo, but the URL is taken from otherList.
                private void downloadOther(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    String url = String.valueOf(otherList.get(position).get("url"));
                    String filename = System.currentTimeMillis() + DialogUtils.getFileExtensionSuffix(SniffingActivity.this, url);
                    DialogUtils.showDownloadDialog(SniffingActivity.this, "下载文件", "音乐保存路径：/手机储存/夸父工具箱/嗅探下载/", url, "/夸父工具箱/嗅探下载/", filename);
                }

                // Copies the audio row's URL as plain text and shows the success toast.
                private void copyAudioUrl(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(audioList.get(position).get("url"))));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                }

                // Copies the image row's URL; this is the copy action reached through the image
                // tab's listener.
                private void copyImageUrl(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(imageList.get(position).get("url"))));
                    FancyToast.makeText(SniffingActivity.this, "复制成功", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                }

                // Opens the audio row's URL in BrowerActivity.
                private void openAudioInBrowser(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(SniffingActivity.this, BrowerActivity.class);
                    intent.putExtra("url", String.valueOf(audioList.get(position).get("url")));
                    startActivity(intent);
                }

                // Opens the video row's URL in BrowerActivity.
                private void openVideoInBrowser(BottomSheetDialog dialog, int position, View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(SniffingActivity.this, BrowerActivity.class);
                    intent.putExtra("url", String.valueOf(videoList.get(position).get("url")));
                    startActivity(intent);
                }

                // Image sheet reached through the tab listener: button1 shows the photo, button2
                // downloads and button3 copies, each reading imageList by position when tapped.
                private void showImageOptions(View view, int position) {
                    BottomSheetDialog imageDialog = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
                    View imageDialogView = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                    imageDialog.setContentView(imageDialogView);
                    imageDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                    imageDialog.show();
                    ImmersionBar.with(SniffingActivity.this, imageDialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
                    MaterialButton i1 = imageDialogView.findViewById(R.id.button1);
                    MaterialButton i2 = imageDialogView.findViewById(R.id.button2);
                    MaterialButton i3 = imageDialogView.findViewById(R.id.button3);

                    i1.setOnClickListener(v -> openImagePhoto(imageDialog, position, v));
                    i2.setOnClickListener(v -> downloadImage(imageDialog, position, v));
                    i3.setOnClickListener(v -> copyImageUrl(imageDialog, position, v));
                }

                // Audio sheet: button1 opens the URL in BrowerActivity, button2 downloads and
                // button3 copies, each reading audioList by position when tapped.
                private void showAudioOptions(View view, int position) {
                    BottomSheetDialog audioDialog = new BottomSheetDialog(SniffingActivity.this, R.style.BottomSheetEdit);
                    View audioDialogView = getLayoutInflater().inflate(R.layout.dialog_sniffing_switch, null);
                    audioDialog.setContentView(audioDialogView);
                    audioDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
                    audioDialog.show();
                    ImmersionBar.with(SniffingActivity.this, audioDialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();
                    MaterialButton a1 = audioDialogView.findViewById(R.id.button1);
                    MaterialButton a2 = audioDialogView.findViewById(R.id.button2);
                    MaterialButton a3 = audioDialogView.findViewById(R.id.button3);


                    a1.setOnClickListener(v -> openAudioInBrowser(audioDialog, position, v));
                    a2.setOnClickListener(v -> downloadAudio(audioDialog, position, v));
                    a3.setOnClickListener(v -> copyAudioUrl(audioDialog, position, v));
                }
            });
        });
    }
}
