/*
 * Runs a paged keyword search against a base address and lists the results with pull-to-refresh
 * and load-more. The address and the keyword both arrive in the arguments, and refresh(String)
 * swaps the keyword and reloads. Refresh resets page to 1, replaces listmap and installs a new
 * MovieOneAdapter. Load-more asks for the next page, appends the results to listmap and notifies
 * only the inserted range. Tapping a row opens MovieDetailsActivity with fields copied from the
 * row and a shared-element transition.
 */
package com.galravan.tools.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentMovieBinding;
import com.galravan.tools.ui.activity.movie.MovieDetailsActivity;
import com.galravan.tools.ui.adapter.MovieOneAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * Rows of the current search; replaced on each refresh and grown by load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Holds only the last page fetched by load-more, so its size is the count of rows just
     * appended.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String url, string;
    /**
     * One-based page number sent as pg; load-more raises it before the request and lowers it again
     * when the request fails.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        // Both values are read once here; only string can change afterwards, through refresh.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            string = getArguments().getString("string");
        }
        DialogUtils.applyBottomInsets(binding.rv, 15);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset before the address is built, so a refresh always asks for page 1 even after
            // several load-mores. With base B and keyword "a b", the request is
            // B?ac=detail&wd=a%20b&pg=1, with Uri.encode escaping the space.
            page = 1;
            //创建OkHttpRequest
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + Uri.encode(string) + "&pg=" + page)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            // The refresh is ended before parsing, so a bad body still stops the
                            // header.
                            binding.getRoot().finishRefresh(true);
                            try {
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                BaseAdapter<HashMap<String, Object>> adapter = new MovieOneAdapter(listmap);
                                adapter.setOnItemClickListener((v, model, pos) -> {
                                    // The clicked row view is shared under the name "transition",
                                    // and the detail screen's matching view needs that same name
                                    // for the animation to line up.
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                            context, v, "transition");
                                    Intent intent = new Intent(requireContext(), MovieDetailsActivity.class);
                                    intent.putExtra("name", String.valueOf(model.get("vod_name")));
                                    intent.putExtra("content", String.valueOf(model.get("vod_content")));
                                    intent.putExtra("image", String.valueOf(model.get("vod_pic")));
                                    intent.putExtra("remarks", String.valueOf(model.get("vod_remarks")));
                                    intent.putExtra("pubdate", String.valueOf(model.get("type_name")));
                                    // vod_play_url goes through DialogUtils.extractBetween with
                                    // "$$$" and an empty string as the bounds, and the result is
                                    // passed on as playurl.
                                    intent.putExtra("playurl", DialogUtils.extractBetween(context, String.valueOf(model.get("vod_play_url")), "$$$", ""));
                                    startActivity(intent, options.toBundle());
                                });
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishRefresh(false);
                        }
                    });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the address asks for the next page; onError undoes it,
            // so a retry asks for the same page again.
            page += 1;
            //创建OkHttpRequest
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + Uri.encode(string) + "&pg=" + page)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            binding.getRoot().finishLoadMore(true);
                            try {
                                morelistmap.clear();
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                listmap.addAll(morelistmap);
                                // The range starts at the old size: with 20 rows and a page of 10,
                                // listmap grows to 30 and rows 20 to 29 are reported as inserted.
                                // requireNonNull throws if no refresh has installed an adapter
                                // yet, and the catch below takes that NullPointerException.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            page -= 1;
                        }
                    });
        });
        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Sets the new keyword, then autoRefresh runs the refresh listener, which resets page to 1.
     * onInitView must already have run so that the binding and the listener exist.
     */
    public void refresh(String str) {
        string = str;
        binding.srl.autoRefresh();
    }

}
