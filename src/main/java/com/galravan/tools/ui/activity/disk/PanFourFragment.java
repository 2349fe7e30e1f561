/*
 * Shows one tab of search results scraped from the HTML of a web search page. refresh stores the
 * keyword and starts the layout's refresh. The refresh listener fetches page 1 and replaces the
 * list and its adapter, while the load-more listener fetches the next page and appends to that
 * same list. Each row is a HashMap with img, name, url and time keys, cut out of the markup with
 * DialogUtils.extractBetween. Tapping a row opens a dialog that copies the result link or opens it
 * in BrowserActivity.
 */
package com.galravan.tools.ui.activity.disk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.util2.ClipboardUtils;
import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentPanBinding;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * Holds only the most recently loaded page; its size gives the range to notify after it is
     * appended to listmap.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    /**
     * Shared by both listeners. The adapter is built over this very list, so load-more can append
     * to it and notify the existing adapter instead of rebuilding it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Current 1-based page number: refresh resets it to 1, load-more raises it before requesting
     * and lowers it again on a network error.
     */
    private int ye = 1;
    /**
     * Set only by refresh; Uri.encode percent-encodes it into the query string of both requests.
     */
    private String keyword;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached rather than rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        DialogUtils.applyBottomInsets(binding.rv,10);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            // Requests the first page for the keyword, sending the default WebView user agent as
            // the User-Agent header.
            OkHttpUtils.get().url("https://www.aipanso.com/search?page=" + ye + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The list is cleared before parsing, so a parse exception leaves
                                // it empty or partly filled; the catch block then notifies the
                                // existing adapter so the view matches.
                                listmap.clear();
                                // Cuts the results block between the dropdown menu's closing tag
                                // and the next <div>, then splits it on <van-row> so each piece
                                // holds one result row's markup.
                                String data = DialogUtils.extractBetween(context,response,"</van-dropdown-menu>","<div>");
                                String[] split = DialogUtils.extractBetween(context,data,"<van-row>","").split("<van-row>");
                                if (split.length != 0) {
                                    for (int i = 0; i < split.length; i++) {
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        // The thumbnail path is relative and gets the site prefix
                                        // here, while url stays relative and gets the prefix when
                                        // the dialog uses it.
                                        hashMap.put("img", "https://www.aipanso.com" + DialogUtils.extractBetween(context,split[i], "thumb=\"", "\""));
                                        // The title keeps its HTML markup for HtmlCompat to render
                                        // in the dialog; every "red" substring in it becomes
                                        // "null".
                                        hashMap.put("name",DialogUtils.extractBetween(context,split[i], "<template #title>", "</template>").replace("red","null"));
                                        hashMap.put("url", DialogUtils.extractBetween(context,split[i], "href=\"", "\""));
                                        hashMap.put("time", DialogUtils.extractBetween(context,split[i], "<template #bottom>", "</template>"));
                                        listmap.add(hashMap);
                                    }
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    // A new adapter is created on each refresh; load-more only
                                    // notifies whatever adapter is currently set.
                                    PanTwoAdapter panTwoAdapter = new PanTwoAdapter(listmap);
                                    panTwoAdapter.setOnItemClickListener((view, o, position) -> {
                                        showDialog(view,o,position);
                                    });
                                    binding.rv.setAdapter(panTwoAdapter);
                                }
                                // The indicator is marked successful only once parsing completes.
                                binding.getRoot().finishRefresh(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishRefresh(false);
                                if (binding.rv.getAdapter() != null) {
                                    binding.rv.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }

                        private void showDialog(View view,HashMap<String,Object> o,int position) {
                            // Buttons get null listeners here because getButton returns real
                            // buttons only after show; the click handlers are attached in the show
                            // listener.
                            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                                    .setNeutralButton("复制",null)
                                    .setPositiveButton("打开",null)
                                    .create();
                            alertDialog.setTitle(HtmlCompat.fromHtml(String.valueOf(o.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                            // The message shows the full absolute link that copyUrl puts on the
                            // clipboard.
                            alertDialog.setMessage("https://www.aipanso.com" + o.get("url"));
                            alertDialog.setOnShowListener(dialogInterface -> {
                                Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                positive.setOnClickListener(v ->{
                                    openUrl(alertDialog,o,v);
                                });
                                neutral.setOnClickListener(v -> {
                                    copyUrl(alertDialog,o,v);
                                });
                            });
                            alertDialog.show();
                        }

                        private void copyUrl(AlertDialog alertDialog, HashMap<String,Object> o, View v) {
                            alertDialog.dismiss();
                            ClipboardUtils.copyText(context, "https://www.aipanso.com" + o.get("url"));
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        }

                        private void openUrl(AlertDialog alertDialog,HashMap<String,Object> o,View v) {
                            alertDialog.dismiss();
                            // The link is opened with its first-level path rewritten, e.g.
                            // "/s/abc" becomes "/cv/abc", and passed under the "网址" extra; copying
                            // keeps the "/s/" form.
                            startActivity(new Intent(context, BrowserActivity.class).putExtra("网址","https://www.aipanso.com"+String.valueOf(o.get("url")).replace("/s/","/cv/")));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure the refresh is marked failed and the previous
                            // list stays on screen.
                            binding.getRoot().finishRefresh(false);
                        }
                    });

        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented first so the URL carries the next page: after a refresh ye is 1, so the
            // first load-more asks for page 2.
            ye++;
            OkHttpUtils.get().url("https://www.aipanso.com/search?page=" + ye + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                morelistmap.clear();
                                String data = DialogUtils.extractBetween(context,response,"</van-dropdown-menu>","<div>");
                                String[] split = DialogUtils.extractBetween(context,data,"<van-row>","").split("<van-row>");
                                if (split.length != 0) {
                                    for (int i = 0; i < split.length; i++) {
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("img", "https://www.aipanso.com" + DialogUtils.extractBetween(context,split[i], "thumb=\"", "\""));
                                        hashMap.put("name",DialogUtils.extractBetween(context,split[i], "<template #title>", "</template>").replace("red","null"));
                                        hashMap.put("url", DialogUtils.extractBetween(context,split[i], "href=\"", "\""));
                                        hashMap.put("time", DialogUtils.extractBetween(context,split[i], "<template #bottom>", "</template>"));
                                        morelistmap.add(hashMap);
                                    }
                                    // The insert range starts at the old size. For example, 10
                                    // rows plus a page of 10 gives a size of 20, so 10 rows are
                                    // inserted from position 10. If no adapter is set,
                                    // requireNonNull throws a NullPointerException, which the
                                    // catch below turns into a failed load.
                                    listmap.addAll(morelistmap);
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                }
                                // The indicator is marked successful only once the page is parsed.
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Steps the page back so the next load-more retries the same page: a
                            // failed request for page 3 leaves ye at 2, and the next attempt asks
                            // for page 3 again.
                            ye--;
                        }
                    });
        });
    }

    /**
     * Needs the fragment's binding to exist already. It stores the keyword that both listeners
     * read, then starts the layout's refresh, which runs the refresh listener with page 1.
     */
    public void refresh(String s) {
        keyword = s;
        binding.srl.autoRefresh();
    }
}
