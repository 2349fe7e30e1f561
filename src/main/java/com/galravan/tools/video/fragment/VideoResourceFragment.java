/*
 * Runs one keyword video search across two sets of sources: the sites behind SearchMethod, and the
 * sites MovieSearcher handles on its own thread. It then shows live progress, a list of the sites
 * that returned results, and the results themselves. Each call to search() resets the shared
 * counters, adapters and per-site map, then raises a generation number that every callback
 * compares before touching that state. Each callback counts one finished source, stores that
 * source's results by source id, and posts a status refresh. Picking a site swaps the result list
 * to that site's stored results, and tapping a result plays it after a login check.
 */
package com.galravan.tools.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.widget.ProgressBar;
import com.galravan.tools.utils.NetworkUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.video.VideoConfigManager;
import com.galravan.tools.video.adapter.SiteAdapter;
import com.galravan.tools.video.adapter.VideoResourceAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.Search;
import com.galravan.tools.video.method.SearchMethod;
import com.galravan.tools.video.search.MovieSearcher;
import com.galravan.tools.video.search.model.MovieSearchJiexiModel;
import com.galravan.tools.video.utils.PlayerUtils2;

import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import config.AppConfig;

import callback.SearchListener;

public class VideoResourceFragment extends BaseFragment {

    private String TAG = "VideoResourceFragment";

    private EditText mEditSearch;
    private ImageView mTvClear;
    private TextView mSearchResult;
    private ProgressBar mProgressBar;

    private SiteAdapter mSiteAdapter;
    private VideoResourceAdapter mResultAdapter;
    /**
     * Bound to the main looper, so the status refreshes that callbacks post through it run on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a source id to the result list that source returned in the current search. It is
     * cleared when a search starts, and a second report from the same id replaces the first list.
     */
    private HashMap<Integer, List<ISearchResult>> mSearchResultMap = new HashMap<>();

    /**
     * Becomes the edit box's initial text, which initView searches right away. With the default
     * empty value, that first search only shows the empty-keyword toast.
     */
    private String mKeyword = "";

    public VideoResourceFragment() {
    }

    public VideoResourceFragment(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_resource, container, false);
        initView(view);

        VideoConfigManager.initAll();

        return view;
    }

    private void initView(View view) {
        mSearchResult = view.findViewById(R.id.search_result);
        mProgressBar = view.findViewById(R.id.progress);
        // Styles the progress ring, converting its stroke width and radius from dp to pixels.
        mProgressBar.setColor(getContext().getResources().getColor(R.color.colorAccent));
        mProgressBar.setstrokeWidth(ConvertUtils.dp2px(2.0F));
        mProgressBar.setradius(ConvertUtils.dp2px(20.0F));

        mEditSearch = view.findViewById(R.id.edit_search);
        mEditSearch.setText(mKeyword);

        // Shows a search action on the soft keyboard, while the key listener below reacts only to
        // the Enter key.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditSearch.invalidate();
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-down, so one Enter press starts one search; the key-up falls
                // through to return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard through the window token of the focused view
                        // before the search starts.
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        search(mEditSearch.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvClear = view.findViewById(R.id.iv_clear);
        // Only empties the text; results and any running search are left as they are.
        mTvClear.setOnClickListener(v -> {
            mEditSearch.setText("");
        });

        TextView mTvSearch = view.findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(v -> {
            search(mEditSearch.getText().toString());
        });

        RecyclerView mRecyclerSite = (RecyclerView) view.findViewById(R.id.recycler_site);
        mRecyclerSite.setLayoutManager(new LinearLayoutManager(getContext()));
        mSiteAdapter = new SiteAdapter(R.layout.item_site);
        mRecyclerSite.setAdapter(mSiteAdapter);
        mSiteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Marks the tapped site as checked by its source id, empties the result list,
                    // then fills it with that site's stored results. Once the checked id is no
                    // longer -1, arriving results stop being appended, so the list stays on the
                    // chosen site.
                    mSiteAdapter.setCheckedId(mSiteAdapter.getData().get(position).getSourceId());
                    mSiteAdapter.notifyDataSetChanged();
                    mResultAdapter.setList(null);
                    mResultAdapter.notifyDataSetChanged();
                    mResultAdapter.addData(mSearchResultMap.get(mSiteAdapter.getData().get(position).getSourceId()));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        RecyclerView mRecyclerResult = (RecyclerView) view.findViewById(R.id.recycler_result);
        mRecyclerResult.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultAdapter = new VideoResourceAdapter(R.layout.item_video_resource);
        mResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the login requirement for this function is not met, nothing is played.
                if(!com.galravan.tools.manager.VipFunctionManager.getInstance().requireLoginForFunction(getContext(), "影视搜索")) {
                    return;
                }
                PlayerUtils2.parseAndPlay(getContext(), mResultAdapter.getData().get(position));
            }
        });
        mRecyclerResult.setAdapter(mResultAdapter);

        // Runs the first search as soon as the views exist, using the keyword given to the
        // constructor.
        search(mEditSearch.getText().toString());
    }

    /**
     * Number of sources that have finished, by results or by error, in the current search;
     * compared against getLineCount to decide when the search is complete.
     */
    private int mSearchCompletionNumber;
    /**
     * Total count of result items received in the current search, shown once it is complete.
     */
    private int mSearchResultNumber;
    /** Counts the searches started; a search's callbacks act only while it is the latest. */
    private volatile int mSearchGeneration;

    private void search(String keyword) {
        // An empty keyword only shows a toast, leaving counters, lists and the generation as they
        // were.
        if (TextUtils.isEmpty(keyword)) {
            toast("搜索关键字不能为空");
            return;
        }

        try {
            NetworkUtils.checkInternetAccess(getContext(), new NetworkUtils.ProxyCallback() {
                @Override
                public void onResult(boolean proxyEnabled) {
                    // With a proxy detected, the spinner and status line are hidden and no search
                    // starts, so the previous results stay on screen.
                    if (proxyEnabled) {
                        mProgressBar.setVisibility(View.GONE);
                        mSearchResult.setVisibility(View.GONE);
                        ToastUtils2.showDefault("请关闭网络代理工具后重试");
                        return;
                    }

                    // When AppConfig.enabled is set and SearchMethod reports zero sources, this is
                    // reported as an engine start-up failure instead of searching.
                    if (AppConfig.enabled && SearchMethod.getSearchCount() == 0) {
                        mProgressBar.setVisibility(View.GONE);
                        mSearchResult.setVisibility(View.GONE);
                        toast("搜索引擎初始化失败");
                        return;
                    }

                    mSearchCompletionNumber = 0;
                    mSearchResultNumber = 0;
                    // Each callback of this search keeps this value. Once a newer search has
                    // raised the counter, the older callbacks return without changing anything.
                    final int generation = ++mSearchGeneration;
                    mProgressBar.setVisibility(View.VISIBLE);
                    mSearchResult.setVisibility(View.VISIBLE);
                    // The status starts at 0 out of the total from getLineCount, for example 0/8.
                    mSearchResult.setText(String.format("正在搜索中...%s/%s", mSearchCompletionNumber, getLineCount()));
                    // -1 means no site is selected, which is the mode where every arriving result
                    // is appended to the list.
                    mSiteAdapter.setCheckedId(-1);
                 mSiteAdapter.setList(null);
                mSiteAdapter.notifyDataSetChanged();
                mResultAdapter.setList(null);
                mResultAdapter.notifyDataSetChanged();
                mSearchResultMap.clear();
                SearchMethod.searchAll(getContext(), keyword, new SearchListener() {
                    @Override
                    public void onResults(Search search, List<ISearchResult> result) {
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        mSearchCompletionNumber += 1;
                        // For example, a source returning 3 items raises the finished count by 1
                        // and the item total by 3.
                        mSearchResultNumber += result.size();
                        // A site with no results is left out of the site list but is still counted
                        // and stored in the map.
                        if (result.size() != 0) {
                            mSiteAdapter.addData(search);
                        }
                        if (mSiteAdapter.getCheckedId() == -1) {
                            mResultAdapter.addData(result);
                        }

                        mSearchResultMap.put(search.getSourceId(), result);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshSearchResult();
                            }
                        });
                    }

                    @Override
                    public void onError(Search search, Exception throwable) {
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        // Errors count as finished sources but add no site or results, so the
                        // status can still reach its total.
                        mSearchCompletionNumber += 1;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshSearchResult();
                            }
                        });
                    }
                });
                // MovieSearcher runs on a separate thread, and its callback object carries this
                // search's generation.
                new Thread(() -> {
                    new MovieSearcher().search(keyword, new MovieSearchCallback(generation));
                }).start();
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Expected number of finished sources for a search: SearchMethod's count plus MovieSearcher's
     * site count. For example, 5 + 3 gives 8, so the status reads 0/8 until eight callbacks have
     * arrived.
     */
    public int getLineCount() {
        int siteCount = SearchMethod.getSearchCount();
        int newSearchCount = MovieSearcher.getSiteCount();
        return siteCount + newSearchCount;
    }

    /**
     * Feeds MovieSearcher's per-site results into the same counters, site list and map as the
     * SearchMethod callbacks, tied to the generation of the search that created it.
     */
    private class MovieSearchCallback implements MovieSearcher.SearchCallback {
        private final int generation;

        MovieSearchCallback(int generation) {
            this.generation = generation;
        }

        @Override
        public void onResults(MovieSearchJiexiModel.ZiyuanArrayBean site, List<ISearchResult> results) {
            // Defers the work to the main thread, so the generation check happens when
            // processResults runs, not when the results arrive.
            mHandler.post(() -> processResults(site, results));
        }
        
        @Override
        public void onError(MovieSearchJiexiModel.ZiyuanArrayBean site, Throwable throwable) {
            // Unlike onResults, the generation is checked immediately, on the thread that delivers
            // the error.
            if (generation != mSearchGeneration) {
                return;
            }
            mSearchCompletionNumber += 1;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshSearchResult();
                }
            });
        }
        
        /**
         * Does the same as the SearchMethod result callback, with a MovieSearcher site in place of
         * a Search entry.
         */
        private void processResults(MovieSearchJiexiModel.ZiyuanArrayBean site, List<ISearchResult> results) {
            if (generation != mSearchGeneration) {
                return;
            }
            mSearchCompletionNumber += 1;
            mSearchResultNumber += results.size();
            if (results.size() != 0) {
                mSiteAdapter.addData(site);
            }
            if (mSiteAdapter.getCheckedId() == -1) {
                mResultAdapter.addData(results);
            }

            mSearchResultMap.put(site.getSourceId(), results);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshSearchResult();
                }
            });
        }
    }

    /**
     * Posts to the status view's queue and reads the counters when it runs, so the text reflects
     * every callback handled by then. Reaching the total hides the spinner and shows the item
     * count; for example, 8 of 8 with 42 items shows the finished text with 42. Anything short of
     * the total shows the running count.
     */
    public void refreshSearchResult() {
        mSearchResult.post(new Runnable() {
            @Override
            public void run() {
                if (mSearchCompletionNumber == getLineCount()) {
                    mProgressBar.setVisibility(View.GONE);
                    mSearchResult.setText(String.format("搜索完成（共%s个结果）", mSearchResultNumber));
                } else {
                    mSearchResult.setText(String.format("正在搜索中...%s/%s", mSearchCompletionNumber, getLineCount()));
                }
            }
        });
    }

}
