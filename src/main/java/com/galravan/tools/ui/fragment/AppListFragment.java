/*
 * Lists a page of entries scraped from a file-sharing page, with pull-to-refresh and load-more.
 * Refresh downloads the page at str, cuts POST parameters out of its embedded script, posts them
 * to a listing endpoint, turns the JSON "text" array into a list of maps and shows it with a new
 * AppListAdapter. Load more reuses the parameters stored by the last refresh, posts the next page
 * number and appends the rows to the same listmap. A refresh must therefore succeed before load
 * more can work. Tapping a row opens AppDetailsActivity with a URL built from str and the row's
 * id.
 */
package com.galravan.tools.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentAppListBinding;
import com.galravan.tools.ui.activity.lanzou.AppDetailsActivity;
import com.galravan.tools.ui.adapter.AppListAdapter;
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

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Fields lx through up hold the POST parameters found by the last refresh; load more reuses
     * all of them, with pg as the current page.
     */
    private String lx;
    private String fid;
    private String uid;
    private String pg;
    private String rep;
    private String t;
    private String k;
    private String up;
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Rows of the last refresh; this list is handed to the adapter, and load more appends to it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private HashMap<String,Object> map1 = new HashMap<>();
    /**
     * Rows of the most recent load-more page only.
     */
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    private String vip;
    /**
     * The URL of the page to scrape, read from the arguments in onInitView.
     */
    private String str;

    /**
     * A fragment that is recreated is built through this no-argument constructor; the URL survives
     * because it is kept in the arguments Bundle.
     */
    public AppListFragment(){
    }

    public AppListFragment(String str){
        Bundle args=new Bundle();
        args.putString("str",str);
        setArguments(args);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // requireArguments throws if the fragment was created without arguments.
        str = requireArguments().getString("str");
        // A cache this large keeps rows that scroll out of view instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        DialogUtils.applyBottomInsets(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            try {
                OkHttpUtils.get().url(str).addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The script body is cut out first, so the parameter lookups below
                            // search only inside it.
                            String ajax = DialogUtils.extractBetween(requireContext(), response, "function file(){", "隐藏");
                            lx = DialogUtils.extractBetween(requireContext(), ajax, "'lx':", ",");
                            fid = DialogUtils.extractBetween(requireContext(), ajax, "'fid':", ",");
                            uid = DialogUtils.extractBetween(requireContext(), ajax, "'uid':'", "',");
                            // pg, t and k are indirect: the script names a variable, and its value
                            // is then found in the full page. For example, "'pg':abc," yields abc,
                            // and then the text between "abc =" and ";" becomes pg.
                            pg = DialogUtils.extractBetween(requireContext(), response, DialogUtils.extractBetween(requireContext(), ajax, "'pg':", ",") + " =", ";");
                            rep = DialogUtils.extractBetween(requireContext(), ajax, "'rep':'", "',");
                            t = DialogUtils.extractBetween(requireContext(), response, DialogUtils.extractBetween(requireContext(), ajax, "'t':", ",") + " = '", "'");
                            k = DialogUtils.extractBetween(requireContext(), response, DialogUtils.extractBetween(requireContext(), ajax, "'k':", ",") + " = '", "'");
                            up = DialogUtils.extractBetween(requireContext(), ajax, "'up':", ",");

                            // Every parameter comes from the text slicing above; if the page
                            // layout changes, these values may be wrong or missing.
                            OkHttpUtils.post().url("https://lanzoui.com/filemoreajax.php").addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())).addParams("lx", lx).addParams("fid", fid).addParams("uid", uid).addParams("pg", pg).addParams("rep", rep).addParams("t", t).addParams("k", k).addParams("up", up).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    binding.srl.finishRefresh(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try{
                                        binding.srl.finishRefresh(true);
                                        // Gson reads the reply as a generic map. Re-serialising
                                        // "text" and parsing it again turns that nested value into
                                        // an ArrayList of HashMaps, which the adapter expects.
                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                        listmap = new Gson().fromJson(new Gson().toJson(map.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                        // Animates the adapter swap below across the whole
                                        // fragment layout.
                                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                        // Each refresh builds a new adapter, which drops the rows
                                        // that load more had appended.
                                        AppListAdapter adapter = new AppListAdapter(listmap);
                                        adapter.setOnItemClickListener((view, item, position) -> {
                                            // The tapped row view is passed as a shared element
                                            // named "transition" for the activity change.
                                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, "transition");
                                            Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
                                            intent.putExtra("url","http" + DialogUtils.extractBetween(context,str,"http",".com/") + ".com/"+ String.valueOf(item.get("id")));
                                            startActivity(intent, options.toBundle());
                                        });
                                        binding.rv.setAdapter(adapter);
                                    }catch (JsonSyntaxException | NullPointerException e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e){
                            e.printStackTrace();
                            // Any failure while slicing out the parameters or starting the POST
                            // ends the refresh as failed.
                            binding.srl.finishRefresh(false);
                        }
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }
        });
        binding.srl.setOnLoadMoreListener(loadMoreLayout -> {
            try {
                // The next page number is computed before the request, for example "1" becomes "2",
                // and pg takes it once that page loads. A missing or non-numeric pg ends load more here.
                String next = String.valueOf(Integer.parseInt(pg) + 1);
                OkHttpUtils.get().url(str).addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            DialogUtils.extractBetween(requireContext(), response, "function file(){", "隐藏");
                            // These are the same parameters the last refresh stored, except that
                            // pg is replaced by next.
                            OkHttpUtils.post().url("https://lanzoui.com/filemoreajax.php").addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())).addParams("lx", lx).addParams("fid", fid).addParams("uid", uid).addParams("pg", next).addParams("rep", rep).addParams("t", t).addParams("k", k).addParams("up", up).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    binding.srl.finishLoadMore(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        binding.srl.finishLoadMore(true);
                                        map1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        listmap1 = new Gson().fromJson(new Gson().toJson(map1.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        // Only the list is animated here, unlike refresh, which
                                        // animates the whole layout.
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        listmap.addAll(listmap1);
                                        // the new page is appended, so its rows are inserted at the end
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                        // If anything fails before this line, pg keeps its old
                                        // value, so the next pull asks for the same page again.
                                        pg = next;
                                    }catch (JsonSyntaxException | NullPointerException e){
                                        e.printStackTrace();
                                        binding.srl.finishLoadMore(false);
                                    }
                                }
                            });
                        }catch(Exception e){
                            e.printStackTrace();
                            binding.srl.finishLoadMore(false);
                        }
                    }
                });
            }catch(NumberFormatException e){
                e.printStackTrace();
                binding.srl.finishLoadMore(false);
            }
        });
        // Runs the refresh listener straight away, so the first page loads when the view is set
        // up.
        binding.srl.autoRefresh();
    }

    /**
     * Left empty; all loading starts from onInitView.
     */
    @Override
    public void lazyLoad() {

    }
}
