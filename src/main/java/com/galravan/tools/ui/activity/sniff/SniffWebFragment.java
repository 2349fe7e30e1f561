/*
 * Shows a page in an AgentWeb view and probes every resource the page loads, sorting the results
 * into image, video and audio lists. onLoadResource starts an HTTP request for each resource URL
 * off the UI thread. Its result array is applied back on the UI thread, where its first element
 * decides the type. Each hit is added to this fragment's list for that type and to the matching
 * SniffActivity fragment, and the tab badge at position 1, 2 or 3 is updated. onPageStarted clears
 * all three lists and badges and bumps pageGeneration, so probes from the previous page are
 * dropped. File downloads started by the page open a dialog to copy the address, open it in
 * another app, or save it.
 */
package com.galravan.tools.ui.activity.sniff;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentSniffWebBinding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HeaderArrayCallback;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Must be hosted by SniffActivity, since the callbacks cast requireActivity() to it.
 */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {

    private String url;
    /**
     * Needed when the system recreates the fragment; the URL then comes back from the restored
     * arguments.
     */
    public SniffWebFragment() {
    }
    /**
     * Stores the start URL in the arguments Bundle rather than a field, so it survives recreation;
     * onInitView reads it back.
     */
    public SniffWebFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }
    /**
     * Built in onInitView; the generation check in sniffResource reads the WebView's current URL
     * through it.
     */
    public AgentWeb mAgentWeb;
    /**
     * Per-type hit lists for the current page; their sizes are the numbers shown on tabs 1, 2 and
     * 3.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    /** Bumped on each page start; probe results from an earlier page are ignored. */
    private volatile int pageGeneration;
    /**
     * Each time a page title arrives, the activity's search box is set to the WebView's current
     * URL, so the box follows redirects and link taps.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            ((SniffActivity) requireActivity()).getBinding().searchEdit.setText(view.getUrl());
        }

    };

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding viewBinding, FragmentActivity activity) {
        // requireArguments throws if the fragment was built without arguments.
        url = requireArguments().getString("url");
        DialogUtils.applyBottomInsets(viewBinding.getRoot(), 0);
        // go(url) starts loading right away, so both web clients below must already be set, which
        // is why they are passed to the builder.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(viewBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, R.color.zts))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setWebView(new AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Called when the page asks to download a file instead of rendering it; contentDisposition
        // and mimetype help guess the file's name.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setNeutralButton("复制", null)
                    .setNegativeButton("外置打开", null)
                    .setPositiveButton("下载", null).create();
            // Guessed names may still hold percent escapes, so they are decoded for display; a
            // malformed escape such as "%zz" throws IllegalArgumentException and the raw guessed
            // name is shown instead.
            try {
                dialog.setTitle(URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimetype), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                dialog.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
            dialog.setMessage(url);
            // Buttons exist only after show, so their listeners are attached here; each handler
            // dismisses the dialog itself.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface di) {
                    Button btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    // The variable names are crossed with the button constants: btnPositive holds
                    // the "外置打开" button and btnNegative the "下载" button, so each handler matches
                    // its label.
                    Button btnPositive = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    Button btnNegative = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    btnNeutral.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("clipboard", url);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                        }
                    });
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Hands the file's address to another app (a browser or downloader).
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Unlike the video tab, the saved name is the one guessed from the URL
                            // and headers, not a timestamp.
                            String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                            DialogUtils.showDownloadDialog(context, "下载文件", "保存路径：/手机储存/夸父工具箱/资源嗅探/", url, "/夸父工具箱/资源嗅探/", filename);
                        }
                    });


                }
            });

            dialog.show();
            // The width is set after show(). Integer division runs first: a 1080 px screen gives
            // 1080/10*9 = 972, and 1085 px gives 972 too.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams att = Objects.requireNonNull(window).getAttributes();
            att.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(att);
        });
    }

    /**
     * Ties each page's life cycle to the three result lists: a start clears them, and each loaded
     * resource may add to one of them.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Bumped before clearing, so any probe already in flight for the old page fails its
            // generation check when it returns.
            pageGeneration++;
            // Each type is reset in two places: the local list behind the badge count and the
            // SniffActivity fragment that displays the rows.
            imageList.clear();
            ((SniffActivity) requireActivity()).sniffImageFragment.removeDataAll();
            // Tab positions 1, 2 and 3 are image, video and audio; requireNonNull throws if the
            // tab layout has fewer tabs.
            BadgeDrawable imageBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
            imageBadge.setVisible(false);
            imageBadge.setHorizontalOffset(0);
            // The list was just cleared, so the hidden badge is reset to 0.
            imageBadge.setNumber(imageList.size());

            videoList.clear();
            ((SniffActivity) requireActivity()).sniffVideoFragment.removeDataAll();
            BadgeDrawable videoBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
            videoBadge.setVisible(false);
            videoBadge.setHorizontalOffset(0);
            videoBadge.setNumber(videoList.size());

            audioList.clear();
            ((SniffActivity) requireActivity()).sniffAudioFragment.removeDataAll();
            BadgeDrawable audioBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
            audioBadge.setVisible(false);
            audioBadge.setHorizontalOffset(0);
            audioBadge.setNumber(audioList.size());
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Every loaded resource URL is probed once, off the UI thread, on a newly created
            // cached pool.
            Executors.newCachedThreadPool().execute(() -> sniffResource(url));
        }


        private void sniffResource(String resourceUrl) {
            // Captures the page this probe belongs to before the request goes out.
            final int generation = pageGeneration;
            // A GET on the resource itself; HeaderArrayCallback delivers a String array whose
            // first element is matched against "image", "video" and "audio" and whose second is
            // stored as "大小".
            OkHttpUtils.get().url(resourceUrl).build().execute(new HeaderArrayCallback() {

                @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
                @Override
                public void onResponse(String[] result, int id) {
                    // Lists, adapters and badges are UI state, so the result is applied back on
                    // the UI thread.
                    // The page's own address is probed before its page starts, so it is kept too.
                    context.runOnUiThread(() -> {
                        // Example: a probe starts at generation 3, the user moves to a new page
                        // (generation 4), then the result arrives; it is kept only if its URL
                        // equals the WebView's current URL.
                        if (generation == pageGeneration || resourceUrl.equals(mAgentWeb.getWebCreator().getWebView().getUrl())) {
                            addSniffedResource(result, resourceUrl);
                        }
                    });
                }

                // Runs on the UI thread; each call adds at most one row to one list.
                private void addSniffedResource(String[] result, String resourceUrl) {

                    try {
                        // A null or empty type adds nothing; a null result array throws and is
                        // caught below.
                        if (!TextUtils.isEmpty(result[0])) {
                            // Checks are tried in order, so a type containing both "image" and
                            // "video" is filed as an image.
                            if (result[0].contains("image")) {
                                HashMap<String, Object> map = new HashMap();
                                map.put("链接", resourceUrl);
                                // Image rows carry no "类型" key; video and audio rows do.
                                map.put("大小", result[1]);
                                imageList.add(map);
                                BadgeDrawable imageBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
                                imageBadge.setVisible(true);
                                imageBadge.setHorizontalOffset(0);
                                imageBadge.setNumber(imageList.size());
                                ((SniffActivity) requireActivity()).sniffImageFragment.addImages(map);
                            } else if (result[0].contains("video")) {
                                HashMap<String, Object> map = new HashMap();
                                map.put("链接", resourceUrl);
                                map.put("类型", result[0]);
                                map.put("大小", result[1]);
                                videoList.add(map);
                                BadgeDrawable videoBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
                                videoBadge.setVisible(true);
                                videoBadge.setHorizontalOffset(0);
                                videoBadge.setNumber(videoList.size());
                                ((SniffActivity) requireActivity()).sniffVideoFragment.addImages(map);

                            } else if (result[0].contains("audio")) {
                                HashMap<String, Object> map = new HashMap();
                                map.put("链接", resourceUrl);
                                map.put("类型", result[0]);
                                map.put("大小", result[1]);
                                audioList.add(map);
                                BadgeDrawable audioBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
                                audioBadge.setVisible(true);
                                audioBadge.setHorizontalOffset(0);
                                audioBadge.setNumber(audioList.size());
                                ((SniffActivity) requireActivity()).sniffAudioFragment.addImages(map);
                            }
                        }
                    } catch (Exception e) {
                        // Covers a result with fewer than two elements and requireActivity() after
                        // the fragment is detached; any change made before the throw stays in
                        // place.
                        e.printStackTrace();
                    }
                


                }

                // Failed probes add nothing, and the resource simply does not appear in any list.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

            });
        }

    };
}
